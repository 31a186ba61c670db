/*
 * Models a feedback screen as nested data: a title, an optional comment box, an optional smiley
 * rating, checkbox settings and a tree of category options. Screen code flips mutable selection
 * flags on smileys and settings, and determineHappiness turns the smiley flags into a single
 * rating value.
 */
package com.telnolor.kone.residential.ui.feedback

data class FeedbackUiModel(
    val feedbackTitle: String,
    val commentSection: CommentSection?,
    val informationContent: String? = "",
    val detailsLink: String? = "",
    val smileySection: SmileySection?,
    val checkBoxSection: CheckBoxSection?,
    val categorySection: CategorySection?
) {

    data class CommentSection(
        val title: String,
        val maxLength: Int
    )

    data class SmileySection(
        val title: String = "",

        val happySmileyVisible: Boolean = true,
        val happySmileyValue: String = "1",

        val neutralSmileyVisible: Boolean = false,
        val neutralSmileyValue: String = "0",

        val unhappySmileyVisible: Boolean = true,
        val unhappySmileyValue: String = "-1"
    ) {
        /**
         * These flags are declared in the class body, so they are left out of the data class's
         * equals, hashCode, toString and copy.
         */
        var happySmileySelected: Boolean = false
        var neutralSmileySelected: Boolean = false
        var unhappySmileySelected: Boolean = false

        /**
         * Flags are checked in order happy, neutral, unhappy, so the first set flag wins. With the
         * defaults, only happy selected gives "1", and none selected gives null.
         */
        fun determineHappiness() : String? {
            return if (happySmileySelected) happySmileyValue
            else if (neutralSmileySelected) neutralSmileyValue
            else if (unhappySmileySelected) unhappySmileyValue
            else null
        }
    }

    data class CheckBoxSection(
        val content: List<UserSetting>,
    ) {
        /**
         * Because selected is a constructor property, toggling it changes equals and hashCode.
         */
        data class UserSetting(
            val key: String,
            val label: String,
            var selected: Boolean = false
        ) {
            fun toggleValue() {
                selected = !selected
            }
        }
    }

    data class CategorySection(
        val id: String,
        val selectionAction: String,
        var selection: Selection
    )

    data class Selection(
        val label: String,
        val options: List<Option>,
    )

    /**
     * A non-null nested selection lets options branch into a deeper Selection. Null marks a leaf.
     */
    data class Option(
        val label: String,
        val selection: Selection?,
        val value: String
    )

    /**
     * A null option means this selection has no option picked yet.
     */
    data class Choice(
        val selection: Selection,
        val option: Option? = null,
    )
}
