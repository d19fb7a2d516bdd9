/*
 * Lets the presenter call the screen whether or not a view is attached, by turning each
 * WorkAcceptanceView call into a command object. Each override builds a command and calls
 * beforeApply so the command's strategy can update the queue. It then forwards the call to every
 * attached view and finishes with afterApply. Each inner command class carries the call's
 * arguments, a tag and a strategy, and its apply re-issues the call when the library replays the
 * queue. AddToEndSingle keeps the newest command per tag, OneExecution keeps a command until one
 * delivery, and Skip stores nothing.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import android.view.View
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.data.Measurement
import com.belderex.technicalsupervision.data.PhotoCheck
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `WorkAcceptanceView$$State` : MvpViewState<WorkAcceptanceView>(), WorkAcceptanceView {
    override fun showPhotoList(issuePhotosList: ArrayList<PhotoCheck>) {
        val command = ShowPhotoListCommand(issuePhotosList)
        // beforeApply runs before the attachment check, so the queue is updated even with no view.
        // Here it drops any earlier showPhotoList command and appends this one, so a view attached
        // later receives only the latest list.
        viewCommands.beforeApply(command)
        // With no attached view the method returns here and afterApply is skipped. The queued
        // command is what later reaches the view.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the same list instance, not a separate copy, so later
        // changes to that list are visible to each one.
        views.forEach {
            it.showPhotoList(issuePhotosList)
        }
        // afterApply gives the strategy a step after delivery. For AddToEndSingle the command
        // simply stays queued for later replay.
        viewCommands.afterApply(command)
    }

    override fun updateCurrentPhotoInfo(currentPhoto: PhotoCheck, position: Int) {
        // Only the newest photo and position are restored on reattachment, not the sequence of
        // selections that led there.
        val command = UpdateCurrentPhotoInfoCommand(currentPhoto, position)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach {
            it.updateCurrentPhotoInfo(currentPhoto, position)
        }
        viewCommands.afterApply(command)
    }

    override fun showWorkParameters(workParametersList: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>>) {
        // The whole parameter list replaces any earlier stored list under the showWorkParameters
        // tag.
        val command = ShowWorkParametersCommand(workParametersList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showWorkParameters(workParametersList)
        }
        viewCommands.afterApply(command)
    }

    override fun showPopupMenu(anchorView: View) {
        // SkipStrategy leaves the queue untouched, so the View reference lives only for this call
        // and is not held by the state.
        val command = ShowPopupMenuCommand(anchorView)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showPopupMenu(anchorView)
        }
        viewCommands.afterApply(command)
    }

    override fun closePopupMenu() {
        // Not queued either. Closing only affects views attached now, and a popup opened on a
        // previous view instance is not tracked here.
        val command = ClosePopupMenuCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.closePopupMenu()
        }
        viewCommands.afterApply(command)
    }

    override fun updateWorkParametersItem(position: Int, item: Triple<IndicatorPlan, Indicator, IndicatorStage>) {
        // The tag is the method name, not the position. Updates to positions 2 and then 5 leave
        // only the position 5 command for replay.
        val command = UpdateWorkParametersItemCommand(position, item)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.updateWorkParametersItem(position, item)
        }
        viewCommands.afterApply(command)
    }

    override fun hideButtons() {
        // Skipped like showButtons, so a view that attaches later gets neither the hide nor the
        // show.
        val command = HideButtonsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.hideButtons()
        }
        viewCommands.afterApply(command)
    }

    override fun showButtons() {
        // Pairs with hideButtons. Neither is stored, so reattachment keeps whatever visibility the
        // new view starts with.
        val command = ShowButtonsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showButtons()
        }
        viewCommands.afterApply(command)
    }

    override fun setFullAcceptance(isChecked: Boolean) {
        // Calling with true and then false leaves only the false command queued, so the checkbox
        // state is restored as false.
        val command = SetFullAcceptanceCommand(isChecked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.setFullAcceptance(isChecked)
        }
        viewCommands.afterApply(command)
    }

    override fun hidePhotoInfoButtons() {
        // Stays queued after delivery, so each view that attaches later also hides these buttons.
        val command = HidePhotoInfoButtonsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            // The closing brace sits on the call line, but the lambda still ends before
            // afterApply, matching the other methods.
            it.hidePhotoInfoButtons()}
        viewCommands.afterApply(command)
        }

    override fun showTakePhotoSuggestion() {
        // Show and hide use different tags, so both can be queued at once. Calls of show, hide,
        // show leave hide then show in the queue, and replay ends with the suggestion visible.
        val command = ShowTakePhotoSuggestionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.showTakePhotoSuggestion()
        }
        viewCommands.afterApply(command)
    }

    override fun hideTakePhotoSuggestion() {
        // Replay order follows the queue. This hide takes effect on reattachment only if no later
        // show replaced its position at the end.
        val command = HideTakePhotoSuggestionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.hideTakePhotoSuggestion()
        }
        viewCommands.afterApply(command)
    }

    override fun updateEditText(enabled: Boolean) {
        // Only the newest enabled flag is replayed, so the edit field's enabled state is restored
        // to the last value the presenter set.
        val command = UpdateEditTextCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.updateEditText(enabled)
        }
        viewCommands.afterApply(command)
    }

    override fun showMeasurementPopupMenu(anchorView: View, measurements: ArrayList<Measurement>) {
        // Neither the anchor nor the measurement list is stored. The menu appears only if a view
        // is attached at this moment.
        val command = ShowMeasurementPopupMenuCommand(anchorView, measurements)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.showMeasurementPopupMenu(anchorView, measurements)
        }
        viewCommands.afterApply(command)
    }

    override fun closeMeasurementPopupMenu() {
        // Skip again. Closing has no effect on a view attached later.
        val command = CloseMeasurementPopupMenuCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.closeMeasurementPopupMenu()
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorParameter(errorParameter: ArrayList<Int>) {
        val command = ShowErrorParameterCommand(errorParameter)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.showErrorParameter(errorParameter)
        }
        viewCommands.afterApply(command)
    }

    override fun runOnUiThread(action: Runnable) {
        // The Runnable is stored under AddToEndSingle, so it runs again on each reattachment. If
        // two actions are posted while detached, only the second runs when a view attaches.
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.runOnUiThread(action)
        }
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        // Stored and replayed, so each reattached view is also asked to close the keyboard.
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(text: String?) {
        // OneExecution keeps the command until delivery. Called while detached, the message waits
        // in the queue and is shown once on attach. After a live delivery afterApply removes it,
        // so it is not shown twice.
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.showMessage(text)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(textId: Int) {
        // The Int overload gets its own command class but the same "showMessage" tag. Because both
        // are OneExecution, each call is still delivered exactly once.
        val command = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.showMessage(textId)
        }
        viewCommands.afterApply(command)
    }

    override fun onBackButtonClicked() {
        // Delivered once and then dropped, so a reattached view does not repeat the back
        // navigation.
        val command = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.onBackButtonClicked()
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressIndicator() {
        // Show and hide progress have separate tags. Calls of show, hide, show queue hide then
        // show, so replay ends with the indicator shown.
        val command = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.showProgressIndicator()
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgressIndicator() {
        // Calls of show then hide keep both commands in that order, so a reattached view briefly
        // shows and then hides the indicator.
        val command = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.hideProgressIndicator()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(errorText: String?, errorUrl: String?) {
        // AddToEndSingle keeps the newest error text and URL, and they are shown again on every
        // reattachment. showErrorInt uses its own tag, so both kinds can be replayed.
        val command = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.showError(errorText, errorUrl)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        // The string resource id and URL are stored and replayed independently of showError's
        // command.
        val command = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }
        views.forEach {
            it.showErrorInt(stringId, errorUrl)
        }
        viewCommands.afterApply(command)
    }




    /**
     * Each command holds the original arguments by reference. The tag string passed to ViewCommand
     * is what AddToEndSingleStrategy matches when removing older commands.
     */
    inner class ShowPhotoListCommand(val issuePhotosList: ArrayList<PhotoCheck>) : ViewCommand<WorkAcceptanceView>("showPhotoList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkAcceptanceView){
            view.showPhotoList(issuePhotosList)
        }
    }

    inner class UpdateCurrentPhotoInfoCommand(val currentPhoto: PhotoCheck, val position: Int): ViewCommand<WorkAcceptanceView>("updateCurrentPhotoInfo", AddToEndSingleStrategy::class.java){
        override fun apply(view: WorkAcceptanceView){
            view.updateCurrentPhotoInfo(currentPhoto, position)
        }
    }

    inner class ShowWorkParametersCommand(val workParametersList: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>>): ViewCommand<WorkAcceptanceView>("showWorkParameters", AddToEndSingleStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.showWorkParameters(workParametersList)
        }
    }

    /**
     * Declared with SkipStrategy, so this command is never placed in the queue that is replayed.
     */
    inner class ShowPopupMenuCommand(val anchorView: View): ViewCommand<WorkAcceptanceView>("showPopupMenu", SkipStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.showPopupMenu(anchorView)
        }
    }

    inner class ClosePopupMenuCommand: ViewCommand<WorkAcceptanceView>("closePopupMenu", SkipStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.closePopupMenu()
        }
    }

    inner class UpdateWorkParametersItemCommand(val position: Int, val item: Triple<IndicatorPlan, Indicator, IndicatorStage>): ViewCommand<WorkAcceptanceView>("updateWorkParametersItem", AddToEndSingleStrategy::class.java){
        override fun apply(view: WorkAcceptanceView){
            view.updateWorkParametersItem(position, item)
        }
    }

    inner class HideButtonsCommand: ViewCommand<WorkAcceptanceView>("hideButtons", SkipStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.hideButtons()
        }
    }

    inner class ShowButtonsCommand: ViewCommand<WorkAcceptanceView>("showButtons", SkipStrategy::class.java){
        override fun apply(view: WorkAcceptanceView){
            view.showButtons()
        }
    }

    inner class SetFullAcceptanceCommand(val isChecked: Boolean): ViewCommand<WorkAcceptanceView>("setFullAcceptance", AddToEndSingleStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.setFullAcceptance(isChecked)
        }
    }

    inner class HidePhotoInfoButtonsCommand: ViewCommand<WorkAcceptanceView>("hidePhotoInfoButtons", AddToEndSingleStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.hidePhotoInfoButtons()
        }
    }

    inner class ShowTakePhotoSuggestionCommand: ViewCommand<WorkAcceptanceView>("showTakePhotoSuggestion", AddToEndSingleStrategy::class.java){
        override fun apply(view: WorkAcceptanceView){
            view.showTakePhotoSuggestion()
        }
    }

    inner class HideTakePhotoSuggestionCommand: ViewCommand<WorkAcceptanceView>("hideTakePhotoSuggestion", AddToEndSingleStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.hideTakePhotoSuggestion()
        }
    }

    inner class UpdateEditTextCommand(val enabled: Boolean): ViewCommand<WorkAcceptanceView>("updateEditText", AddToEndSingleStrategy::class.java){
        override fun apply(view: WorkAcceptanceView){
            view.updateEditText(enabled)
        }
    }

    inner class ShowMeasurementPopupMenuCommand(val anchorView: View, val measurements: ArrayList<Measurement>): ViewCommand<WorkAcceptanceView>("showMeasurementPopupMenu", SkipStrategy::class.java){
        override fun apply(view: WorkAcceptanceView){
            view.showMeasurementPopupMenu(anchorView, measurements)
        }
    }

    inner class CloseMeasurementPopupMenuCommand: ViewCommand<WorkAcceptanceView>("closeMeasurementPopupMenu", SkipStrategy::class.java){
        override fun apply(view: WorkAcceptanceView){
            view.closeMeasurementPopupMenu()
        }
    }

    inner class ShowErrorParameterCommand(val errorParameter: ArrayList<Int>): ViewCommand<WorkAcceptanceView>("showErrorParameter", AddToEndSingleStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.showErrorParameter(errorParameter)
        }
    }

    /**
     * Holds the Runnable for as long as the command stays queued, which under AddToEndSingle lasts
     * until a newer runOnUiThread call replaces it.
     */
    inner class RunOnUiThreadCommand(val action: Runnable): ViewCommand<WorkAcceptanceView>("runOnUiThread", AddToEndSingleStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand: ViewCommand<WorkAcceptanceView>("closeKeyboard", AddToEndSingleStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.closeKeyboard()
        }
    }

    /**
     * OneExecutionStateStrategy removes this command after its first delivery. The "showMessage"
     * tag is shared with ShowMessage1Command.
     */
    inner class ShowMessageCommand(val text: String?): ViewCommand<WorkAcceptanceView>("showMessage", OneExecutionStateStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.showMessage(text)
        }
    }

    /**
     * Same tag and strategy as ShowMessageCommand, but it carries a resource id instead of text.
     */
    inner class ShowMessage1Command(val textId: Int): ViewCommand<WorkAcceptanceView>("showMessage", OneExecutionStateStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.showMessage(textId)
        }
    }

    inner class OnBackButtonClickedCommand: ViewCommand<WorkAcceptanceView>("onBackButtonClicked", OneExecutionStateStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.onBackButtonClicked()
        }
    }

    inner class ShowProgressIndicatorCommand: ViewCommand<WorkAcceptanceView>("showProgressIndicator", AddToEndSingleStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand: ViewCommand<WorkAcceptanceView>("hideProgressIndicator", AddToEndSingleStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.hideProgressIndicator()
        }
    }

    /**
     * Both values may be null and are passed through unchanged to the view's showError.
     */
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?): ViewCommand<WorkAcceptanceView>("showError", AddToEndSingleStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.showError(errorText, errorUrl)
        }
    }

    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?): ViewCommand<WorkAcceptanceView>("showErrorInt", AddToEndSingleStrategy::class.java){
        override fun apply(view: WorkAcceptanceView) {
            view.showErrorInt(stringId, errorUrl)
        }
    }

}
