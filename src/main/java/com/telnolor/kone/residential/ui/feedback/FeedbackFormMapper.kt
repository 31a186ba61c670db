/*
 * Turns a FeedbackFormDefinition from the network layer into the FeedbackUiModel that the feedback
 * screen binds to. Each section of the form is mapped by its own nullable extension, and a missing
 * or unusable section becomes null, which the UI model holds as absent. The information and
 * details link parts keep only their labels. Categories map into a Selection whose options can
 * each hold another Selection, so the mapping recurses down that tree.
 */
package com.telnolor.kone.residential.ui.feedback

import com.telnolor.kone.residential.ui.feedback.FeedbackUiModel.CategorySection
import com.telnolor.kone.residential.ui.feedback.FeedbackUiModel.CheckBoxSection
import com.telnolor.kone.residential.ui.feedback.FeedbackUiModel.CheckBoxSection.UserSetting
import com.telnolor.kone.residential.ui.feedback.FeedbackUiModel.CommentSection
import com.telnolor.kone.residential.ui.feedback.FeedbackUiModel.Option
import com.telnolor.kone.residential.ui.feedback.FeedbackUiModel.Selection
import com.telnolor.kone.residential.ui.feedback.FeedbackUiModel.SmileySection
import com.jalveria.ito.core.network.model.feedback.FeedbackFormDefinition

object FeedbackFormMapper {

    fun FeedbackFormDefinition.toUiModel(): FeedbackUiModel {
        return FeedbackUiModel(
                feedbackTitle = this.label,
                commentSection = this.comment?.toUiModel(),
                informationContent = this.information?.toUiModel(),
                detailsLink = this.detailsLink?.toUiModel(),
                smileySection = this.sentiment?.toUiModel(),
                checkBoxSection = this.settings?.toUiModel(),
                categorySection = this.categories?.toUiModel()
        )
    }

    private fun FeedbackFormDefinition.Comment?.toUiModel(): CommentSection? {
        if (this == null)
            return null

        return CommentSection(
                this.label,
                this.maxCharacters
        )
    }

    private fun FeedbackFormDefinition.Sentiment?.toUiModel(): SmileySection? {
        if (this == null)
            return null

        // If the sentiment choices are not present, we need to hide the section
        if (this.choices == null)
            return null

        // Only exactly three choices enable all three smileys, with the values "1", "0" and "-1".
        // A list of two or four choices, or an empty list, falls through to the label-only
        // constructor.
        return if (this.choices?.size == 3){
            SmileySection(
                    this.label,
                    true,
                    "1",
                    true,
                    "0",
                    true,
                    "-1"
            )
        } else {
            SmileySection(
                    this.label
            )
        }
    }

    private fun FeedbackFormDefinition.Settings?.toUiModel(): CheckBoxSection? {
        if (this == null)
            return null

        // A null checkbox list and an empty one both give null, so the section is hidden rather
        // than shown empty.
        val checkboxes = this.checkboxes ?: return null
        if (checkboxes.isEmpty())
            return null

        return CheckBoxSection(
                checkboxes.map { it.toUiModel() })
    }

    private fun FeedbackFormDefinition.Checkboxe.toUiModel(): UserSetting {
        return UserSetting(
                this.id,
                this.label)
    }

    private fun FeedbackFormDefinition.Information?.toUiModel(): String? {
        if (this == null)
            return null

        return this.label
    }

    private fun FeedbackFormDefinition.DetailsLink?.toUiModel(): String? {
        if (this == null)
            return null

        return this.label
    }

    private fun FeedbackFormDefinition.Categories?.toUiModel(): CategorySection? {
        if (this == null)
            return null

        // Unlike the other sections, a category with a null action label or a null selection is
        // not hidden: the !! operators throw NullPointerException instead.
        return CategorySection(
                this.id,
                this.selectAction.label!!,
                this.selection.toUiModel()!!
        )
    }

    private fun FeedbackFormDefinition.Selection?.toUiModel(): Selection? {
        if (this == null)
            return null

        val options = mutableListOf<Option>()
        // Only null entries map to null here, so they are dropped and the rest keep their order.
        for (option in this.options) {

            val toUiModel = option.toUiModel()
            if (toUiModel != null)
                options.add(toUiModel)
        }

        return Selection(
                this.label,
                options
        )
    }

    private fun FeedbackFormDefinition.Option?.toUiModel(): Option? {
        if (this == null)
            return null

        // The option's own selection goes through the same Selection extension, so the nesting
        // depth follows the definition, and a null selection stays null.
        return Option(
                this.label,
                this.selection.toUiModel(),
                this.value
        )
    }
}
