/*
 * Sits between the regulations presenter and its views: each RegulationsView call is wrapped in a
 * ViewCommand holding its arguments, passed to the viewCommands queue, then delivered to every
 * attached view. The strategy named in each command decides what the queue keeps for replay when a
 * view attaches later. Every method follows the same order: build the command, call beforeApply,
 * return early if no view is attached, call each view, then call afterApply.
 */
package com.belderex.technicalsupervision.ui.fragments.regulations

import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.GeneratedDoc
import com.belderex.technicalsupervision.data.MASK
import com.belderex.technicalsupervision.data.RegulationDocument
import com.belderex.technicalsupervision.data.RegulationDocumentType
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Records each view call as a command and forwards it to every attached view
class `RegulationsView$$State` : MvpViewState<RegulationsView>(), RegulationsView {

	/**
	 * beforeApply runs before the view check, so the command is queued even when no view is
	 * attached. With AddToEndSingleStrategy an earlier queued list command is dropped, so a view
	 * that attaches later gets only the latest list and type.
	 */
	override fun showRegulationList(list: List<Pair<String, ArrayList<GeneratedDoc>>>, regulationDocumentType: RegulationDocumentType) {
		val showRegulationListCommand = ShowRegulationListCommand(list, regulationDocumentType)
		viewCommands.beforeApply(showRegulationListCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.showRegulationList(list, regulationDocumentType)
		}

		// afterApply lets the strategy act after delivery. Under AddToEndSingleStrategy the
		// command stays queued for replay, and under OneExecutionStateStrategy it is removed.
		viewCommands.afterApply(showRegulationListCommand)
	}

	/**
	 * Keeps the call's arguments so the queue can replay it on a view that attaches after the call
	 * was made. apply only re-invokes the view method.
	 */
	inner class ShowRegulationListCommand(
		val list: List<Pair<String, ArrayList<GeneratedDoc>>>,
		val regulationDocumentType: RegulationDocumentType
	) : ViewCommand<RegulationsView>("showRegulationList", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.showRegulationList(list, regulationDocumentType)
		}
	}

	/**
	 * The page number and document travel in one command, so a re-attached view reopens the same
	 * page of the last document shown.
	 */
	override fun displayFromAsset(pageNumber: Int, item: RegulationDocument) {
		val displayFromAssetCommand = DisplayFromAssetCommand(pageNumber, item)
		viewCommands.beforeApply(displayFromAssetCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.displayFromAsset(pageNumber, item)
		}

		viewCommands.afterApply(displayFromAssetCommand)
	}

	inner class DisplayFromAssetCommand(val pageNumber: Int, val item: RegulationDocument) :
		ViewCommand<RegulationsView>("displayFromAsset", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.displayFromAsset(pageNumber, item)
		}
	}

	/**
	 * A log write is also queued with AddToEndSingleStrategy. While no view is attached only the
	 * latest text is kept, and it is written again on each re-attach.
	 */
	override fun writeToLog(text: String) {
		val writeToLogCommand = WriteToLogCommand(text)
		viewCommands.beforeApply(writeToLogCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.writeToLog(text)
		}

		viewCommands.afterApply(writeToLogCommand)
	}

	inner class WriteToLogCommand(val text: String) :
		ViewCommand<RegulationsView>("writeToLog", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.writeToLog(text)
		}
	}

	/**
	 * The last visibility wins. For example, true then false leaves only false queued.
	 */
	override fun showShareView(visible: Boolean) {
		val showShareViewCommand = ShowShareViewCommand(visible)
		viewCommands.beforeApply(showShareViewCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.showShareView(visible)
		}

		viewCommands.afterApply(showShareViewCommand)
	}

	inner class ShowShareViewCommand(val visible: Boolean) :
		ViewCommand<RegulationsView>("showShareView", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.showShareView(visible)
		}
	}

	/**
	 * The path of the last successful generation is replayed to a view that attaches later.
	 */
	override fun generateHtmlSuccess(path: String) {
		val generateHtmlSuccessCommand = GenerateHtmlSuccessCommand(path)
		viewCommands.beforeApply(generateHtmlSuccessCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.generateHtmlSuccess(path)
		}

		viewCommands.afterApply(generateHtmlSuccessCommand)
	}

	inner class GenerateHtmlSuccessCommand(val path: String) :
		ViewCommand<RegulationsView>("generateHtmlSuccess", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.generateHtmlSuccess(path)
		}
	}

	/**
	 * The path and document are kept together, so replay shows the same HTML for the same
	 * document.
	 */
	override fun showHtml(path: String, doc: GeneratedDoc) {
		val showHtmlCommand = ShowHtmlCommand(path, doc)
		viewCommands.beforeApply(showHtmlCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.showHtml(path, doc)
		}

		viewCommands.afterApply(showHtmlCommand)
	}

	inner class ShowHtmlCommand(val path: String, val doc: GeneratedDoc) :
		ViewCommand<RegulationsView>("showHtml", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.showHtml(path, doc)
		}
	}

	/**
	 * Under OneExecutionStateStrategy the command waits in the queue if no view is attached. It is
	 * dropped after its first delivery, so recreating the view does not show it again.
	 */
	override fun showEmptyCheckResults(list: Pair<List<CheckResult>, List<WorkTypeOnObject>>) {
		val showEmptyCheckResultsCommand = ShowEmptyCheckResultsCommand(list)
		viewCommands.beforeApply(showEmptyCheckResultsCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.showEmptyCheckResults(list)
		}

		viewCommands.afterApply(showEmptyCheckResultsCommand)
	}

	inner class ShowEmptyCheckResultsCommand(val list: Pair<List<CheckResult>, List<WorkTypeOnObject>>) :
		ViewCommand<RegulationsView>("showEmptyCheckResults", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.showEmptyCheckResults(list)
		}
	}

	/**
	 * The signers list is one-shot like the empty check results: it is delivered once, then
	 * removed from the queue.
	 */
	override fun showSigners(masks: ArrayList<MASK>) {
		val showSignersCommand = ShowSignersCommand(masks)
		viewCommands.beforeApply(showSignersCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.showSigners(masks)
		}

		viewCommands.afterApply(showSignersCommand)
	}

	inner class ShowSignersCommand(val masks: ArrayList<MASK>) :
		ViewCommand<RegulationsView>("showSigners", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.showSigners(masks)
		}
	}

	/**
	 * With AddToEndSingleStrategy the command stays queued after delivery, so the empty dialog is
	 * shown again on each re-attach.
	 */
	override fun showEmptyDialog() {
		val showEmptyDialogCommand = ShowEmptyDialogCommand()
		viewCommands.beforeApply(showEmptyDialogCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.showEmptyDialog()
		}

		viewCommands.afterApply(showEmptyDialogCommand)
	}

	inner class ShowEmptyDialogCommand :
		ViewCommand<RegulationsView>("showEmptyDialog", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.showEmptyDialog()
		}
	}

	/**
	 * While no view is attached the Runnable is stored, not run. Because only one command of this
	 * kind is kept, queuing A then B before a view attaches runs only B, and the kept Runnable
	 * runs again on each later attach.
	 */
	override fun runOnUiThread(action: Runnable) {
		val runOnUIThreadCommand = RunOnUiThreadCommand(action)
		viewCommands.beforeApply(runOnUIThreadCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.runOnUiThread(action)
		}

		viewCommands.afterApply(runOnUIThreadCommand)
	}

	inner class RunOnUiThreadCommand(val action: Runnable) :
		ViewCommand<RegulationsView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.runOnUiThread(action)
		}
	}

	/**
	 * The latest close request is kept and repeated on re-attach.
	 */
	override fun closeKeyboard() {
		val closeKeyboardCommand = CloseKeyboardCommand()
		viewCommands.beforeApply(closeKeyboardCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.closeKeyboard()
		}

		viewCommands.afterApply(closeKeyboardCommand)
	}

	inner class CloseKeyboardCommand : ViewCommand<RegulationsView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.closeKeyboard()
		}
	}

	/**
	 * The nullable text is passed to the view unchanged; null is not filtered here.
	 */
	override fun showMessage(text: String?) {
		val showMessageCommand = ShowMessageCommand(text)
		viewCommands.beforeApply(showMessageCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.showMessage(text)
		}

		viewCommands.afterApply(showMessageCommand)
	}

	inner class ShowMessageCommand(val text: String?) :
		ViewCommand<RegulationsView>("showMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.showMessage(text)
		}
	}

	/**
	 * This overload has its own command class but shares the "showMessage" tag. Both message forms
	 * are one-shot.
	 */
	override fun showMessage(textId: Int) {
		val showMessageCommand = ShowMessage1Command(textId)
		viewCommands.beforeApply(showMessageCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.showMessage(textId)
		}

		viewCommands.afterApply(showMessageCommand)
	}

	/**
	 * The numeric suffix separates this overload's command class from ShowMessageCommand.
	 */
	inner class ShowMessage1Command(val textId: Int) :
		ViewCommand<RegulationsView>("showMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.showMessage(textId)
		}
	}

	/**
	 * Delivered once, so a view recreated later does not repeat the back navigation.
	 */
	override fun onBackButtonClicked() {
		val onBackButtonClickedCommand = OnBackButtonClickedCommand()
		viewCommands.beforeApply(onBackButtonClickedCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.onBackButtonClicked()
		}

		viewCommands.afterApply(onBackButtonClickedCommand)
	}

	inner class OnBackButtonClickedCommand :
		ViewCommand<RegulationsView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.onBackButtonClicked()
		}
	}

	/**
	 * Show and hide use separate command classes, so each keeps its own latest entry in the queue.
	 */
	override fun showProgressIndicator() {
		val showProgressIndicatorCommand = ShowProgressIndicatorCommand()
		viewCommands.beforeApply(showProgressIndicatorCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.showProgressIndicator()
		}

		viewCommands.afterApply(showProgressIndicatorCommand)
	}

	inner class ShowProgressIndicatorCommand :
		ViewCommand<RegulationsView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.showProgressIndicator()
		}
	}

	/**
	 * A new command goes to the end of the queue after any earlier one of its class is removed.
	 * Show then hide leaves [show, hide], so replay ends hidden; hide then show leaves [hide,
	 * show], so replay ends visible.
	 */
	override fun hideProgressIndicator() {
		val hideProgressIndicatorCommand = HideProgressIndicatorCommand()
		viewCommands.beforeApply(hideProgressIndicatorCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.hideProgressIndicator()
		}

		viewCommands.afterApply(hideProgressIndicatorCommand)
	}

	inner class HideProgressIndicatorCommand :
		ViewCommand<RegulationsView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.hideProgressIndicator()
		}
	}

	/**
	 * The text and URL may be null and are replayed as given to any view that attaches later.
	 */
	override fun showError(errorText: String?, errorUrl: String?) {
		val showErrorCommand = ShowErrorCommand(errorText, errorUrl)
		viewCommands.beforeApply(showErrorCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.showError(errorText, errorUrl)
		}

		viewCommands.afterApply(showErrorCommand)
	}

	inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) :
		ViewCommand<RegulationsView>("showError", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.showError(errorText, errorUrl)
		}
	}

	/**
	 * This is a different command class from ShowErrorCommand, so a text error and a resource-id
	 * error can both stay queued and be replayed in the order they were added.
	 */
	override fun showErrorInt(stringId: Int, errorUrl: String?) {
		val showErrorIntCommand = ShowErrorIntCommand(stringId, errorUrl)
		viewCommands.beforeApply(showErrorIntCommand)
		if (hasNotView()) {
			return
		}

		views.forEach {
			it.showErrorInt(stringId, errorUrl)
		}

		viewCommands.afterApply(showErrorIntCommand)
	}

	inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) :
		ViewCommand<RegulationsView>("showErrorInt", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: RegulationsView) {
			mvpView.showErrorInt(stringId, errorUrl)
		}
	}
}
