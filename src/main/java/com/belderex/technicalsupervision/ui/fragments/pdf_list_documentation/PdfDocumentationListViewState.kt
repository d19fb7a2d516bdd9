/*
 * Moxy view state for PdfDocumentationListView, placed between the presenter and the view so that
 * calls made while no view is attached are not lost. Every method wraps its arguments in a command
 * and hands it to viewCommands.beforeApply. It then forwards the call to each attached view and
 * calls afterApply. Commands still in the queue are replayed through their apply methods when a
 * view attaches. The strategy named in each command class decides what the queue keeps.
 */
package com.belderex.technicalsupervision.ui.fragments.pdf_list_documentation

import com.belderex.technicalsupervision.data.PdfGroup
import java.util.ArrayList
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter calls it exactly as it would call a real
 * view.
 */
class `PdfDocumentationListView$$State` : MvpViewState<PdfDocumentationListView>(), PdfDocumentationListView {

	override fun showPdfList(list: ArrayList<PdfGroup>) {
		val showPdfListCommand = ShowPdfListCommand(list)
		// The command is queued before the view check, so the list is stored even when no view is
		// attached and is shown once one attaches.
		viewCommands.beforeApply(showPdfListCommand)

		// Returning here skips afterApply, so one-execution commands stay queued until a view
		// attaches and runs them.
		if (hasNotView()) return

		for (view in views) {
			view.showPdfList(list)
		}

		viewCommands.afterApply(showPdfListCommand)
	}

	override fun runOnUiThread(action: Runnable) {
		// The Runnable is queued like any other command, so the latest action runs again on every
		// reattach.
		val runOnUiThreadCommand = RunOnUiThreadCommand(action)
		viewCommands.beforeApply(runOnUiThreadCommand)

		if (hasNotView()) return

		for (view in views) {
			view.runOnUiThread(action)
		}

		viewCommands.afterApply(runOnUiThreadCommand)
	}

	override fun closeKeyboard() {
		val closeKeyboardCommand = CloseKeyboardCommand()
		viewCommands.beforeApply(closeKeyboardCommand)

		if (hasNotView()) return

		for (view in views) {
			view.closeKeyboard()
		}

		viewCommands.afterApply(closeKeyboardCommand)
	}

	override fun showMessage(text: String?) {
		// showMessage uses the one-execution strategy: once a view has shown the message,
		// afterApply drops the command, so it does not reappear when a view reattaches later.
		val showMessageCommand = ShowMessageCommand(text)
		viewCommands.beforeApply(showMessageCommand)

		if (hasNotView()) return

		for (view in views) {
			view.showMessage(text)
		}

		viewCommands.afterApply(showMessageCommand)
	}

	override fun showMessage(textId: Int) {
		// The Int overload gets its own command class so that both overloads can be queued without
		// clashing.
		val showMessage1Command = ShowMessage1Command(textId)
		viewCommands.beforeApply(showMessage1Command)

		if (hasNotView()) return

		for (view in views) {
			view.showMessage(textId)
		}

		viewCommands.afterApply(showMessage1Command)
	}

	override fun onBackButtonClicked() {
		val onBackButtonClickedCommand = OnBackButtonClickedCommand()
		viewCommands.beforeApply(onBackButtonClickedCommand)

		if (hasNotView()) return

		for (view in views) {
			view.onBackButtonClicked()
		}

		viewCommands.afterApply(onBackButtonClickedCommand)
	}

	override fun showProgressIndicator() {
		// Show and hide are separate command types, and each replaces only its own earlier copy.
		// After show, hide, show, the queue holds hide then show, so replay ends with the
		// indicator visible.
		val showProgressIndicatorCommand = ShowProgressIndicatorCommand()
		viewCommands.beforeApply(showProgressIndicatorCommand)

		if (hasNotView()) return

		for (view in views) {
			view.showProgressIndicator()
		}

		viewCommands.afterApply(showProgressIndicatorCommand)
	}

	override fun hideProgressIndicator() {
		val hideProgressIndicatorCommand = HideProgressIndicatorCommand()
		viewCommands.beforeApply(hideProgressIndicatorCommand)

		if (hasNotView()) return

		for (view in views) {
			view.hideProgressIndicator()
		}

		viewCommands.afterApply(hideProgressIndicatorCommand)
	}

	override fun showError(errorText: String?, errorUrl: String?) {
		val showErrorCommand = ShowErrorCommand(errorText, errorUrl)
		viewCommands.beforeApply(showErrorCommand)

		if (hasNotView()) return

		for (view in views) {
			view.showError(errorText, errorUrl)
		}

		viewCommands.afterApply(showErrorCommand)
	}

	override fun showErrorInt(stringId: Int, errorUrl: String?) {
		val showErrorIntCommand = ShowErrorIntCommand(stringId, errorUrl)
		viewCommands.beforeApply(showErrorIntCommand)

		if (hasNotView()) return

		for (view in views) {
			view.showErrorInt(stringId, errorUrl)
		}

		viewCommands.afterApply(showErrorIntCommand)
	}

	/**
	 * Carries the list so that apply can deliver it again later; AddToEndSingleStrategy keeps only
	 * the newest command of this type.
	 */
	inner class ShowPdfListCommand(val list: ArrayList<PdfGroup>) :
		ViewCommand<PdfDocumentationListView>("showPdfList", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: PdfDocumentationListView) = mvpView.showPdfList(list)
	}

	inner class RunOnUiThreadCommand(val action: Runnable) :
		ViewCommand<PdfDocumentationListView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: PdfDocumentationListView) = mvpView.runOnUiThread(action)
	}

	inner class CloseKeyboardCommand :
		ViewCommand<PdfDocumentationListView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: PdfDocumentationListView) = mvpView.closeKeyboard()
	}

	/**
	 * ShowMessageCommand and ShowMessage1Command share the tag showMessage but are distinct
	 * classes.
	 */
	inner class ShowMessageCommand(val text: String?) :
		ViewCommand<PdfDocumentationListView>("showMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: PdfDocumentationListView) = mvpView.showMessage(text)
	}

	inner class ShowMessage1Command(val textId: Int) :
		ViewCommand<PdfDocumentationListView>("showMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: PdfDocumentationListView) = mvpView.showMessage(textId)
	}

	/**
	 * Back navigation is one-execution: a press recorded without a view fires once on the next
	 * attach and is not replayed after that.
	 */
	inner class OnBackButtonClickedCommand :
		ViewCommand<PdfDocumentationListView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: PdfDocumentationListView) = mvpView.onBackButtonClicked()
	}

	inner class ShowProgressIndicatorCommand :
		ViewCommand<PdfDocumentationListView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: PdfDocumentationListView) = mvpView.showProgressIndicator()
	}

	inner class HideProgressIndicatorCommand :
		ViewCommand<PdfDocumentationListView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: PdfDocumentationListView) = mvpView.hideProgressIndicator()
	}

	inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) :
		ViewCommand<PdfDocumentationListView>("showError", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: PdfDocumentationListView) = mvpView.showError(errorText, errorUrl)
	}

	inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) :
		ViewCommand<PdfDocumentationListView>("showErrorInt", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: PdfDocumentationListView) = mvpView.showErrorInt(stringId, errorUrl)
	}
}
