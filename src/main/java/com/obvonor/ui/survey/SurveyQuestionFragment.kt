package com.obvonor.ui.survey

/**
 * Argument key under which the question id is stored.
 */
private const val QUESTION_ID_KEY = "question_id"
