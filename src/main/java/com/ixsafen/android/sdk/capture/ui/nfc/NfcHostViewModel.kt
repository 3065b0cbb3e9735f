package com.ixsafen.android.sdk.capture.ui.nfc

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Shared by the screens of the NFC part of the flow: it keeps where the user is in that part, and
 * the host follows [state] to show the matching screen or to leave the NFC part.
 */
class NfcHostViewModel : ViewModel() {

    enum class State { INTRO, SCAN, SKIPPED }

    private val stateSubject = BehaviorSubject.create<State>()

    val state: Observable<State> get() = stateSubject.hide()

    /** The intro screen, which lets the user choose to scan or to skip, is shown. */
    fun onNfcIntro() {
        stateSubject.onNext(State.INTRO)
    }

    fun onNfcScanClicked() {
        stateSubject.onNext(State.SCAN)
    }

    fun onSkipNfcScanAtInitialPromptClicked() {
        stateSubject.onNext(State.SKIPPED)
    }
}
