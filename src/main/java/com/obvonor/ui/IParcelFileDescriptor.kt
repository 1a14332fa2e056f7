/*
 * Closable abstraction that hands out an IFileDescriptor for thumbnail access.
 */
package com.obvonor.ui

interface IParcelFileDescriptor {
    fun close()
    fun getFileDescriptor() : IFileDescriptor
}
