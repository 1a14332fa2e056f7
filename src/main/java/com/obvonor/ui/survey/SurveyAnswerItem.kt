/*
 * One survey answer row: a stable id, its label text and whether it is selected.
 */
package com.obvonor.ui.survey

data class SurveyAnswerItem(val id:String, val label: String, val isSelected: Boolean)
