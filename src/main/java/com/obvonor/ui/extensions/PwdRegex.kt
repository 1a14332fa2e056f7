/*
 * Password rules: the non-deprecated patterns require a listed symbol, at least one lowercase
 * letter, one uppercase letter and one digit, and at least eight characters.
 */
package com.obvonor.ui.extensions

object PwdRegex {
    @Deprecated("")
    val lowerRegex = "[a-z]".toRegex()

    @Deprecated("")
    val upperRegex = "[A-Z]".toRegex()

    @Deprecated("")
    val numericRegex = "[0-9]".toRegex()

    @Deprecated("")
    val symbolRegex = """[!@#${'$'}%^&*.,\-_€]""".toRegex()

    val specialCharactersRegex = """^(?=.*[!@#${'$'}%^&*.,\-_€]).+""".toRegex()

    val normalCharactersRegex = """^(?=.*[a-z])(?=.*[A-Z])(?=.*\d).+""".toRegex()

    val lengthRegex = """^.{8,}$""".toRegex()
}
