/*
 * Holds the restricted-document selection state and drives the host's navigation between the
 * document selection screen and the country picker. State lives in a BehaviorSubject that starts
 * as NoCountrySelected, and the UI reads it through `state`. A country gets into the state in one
 * of two ways: a suggested country found at construction, or a pick the user makes. A document can
 * only be chosen once a country is set. `onCleared` disposes the suggestion subscription.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.host

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.document.DocumentPages
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.ScreenTracker
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder
import com.ixsafen.android.sdk.capture.internal.performance.domain.PerformanceAnalyticsScreen
import com.ixsafen.android.sdk.capture.internal.performance.trackers.ScreenLoadTracker
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.GetCurrentCountryCodeUseCase
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentsRepository
import com.ixsafen.android.sdk.capture.ui.restricteddocument.RestrictedDocumentSelectionState
import com.ixsafen.android.sdk.capture.ui.restricteddocument.RestrictedDocumentSelectionState.CountrySelected
import com.ixsafen.android.sdk.capture.ui.restricteddocument.RestrictedDocumentSelectionState.DocumentSelected
import com.ixsafen.android.sdk.capture.ui.restricteddocument.RestrictedDocumentSelectionState.NoCountrySelected
import com.ixsafen.android.sdk.capture.utils.CountryCode
import com.ixsafen.dagger.assisted.Assisted
import com.ixsafen.dagger.assisted.AssistedFactory
import com.ixsafen.dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class RestrictedDocumentHostViewModel @AssistedInject constructor(
    val navigator: Navigator,
    val navigationManagerHolder: NavigationManagerHolder,
    private val currentCountryCodeUseCase: GetCurrentCountryCodeUseCase,
    private val supportedDocumentsRepository: SupportedDocumentsRepository,
    private val screenTracker: ScreenTracker,
    private val screenLoadTracker: ScreenLoadTracker,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * BehaviorSubject keeps the latest state, so init and onDocumentSelected can read `.value`
     * synchronously, and new subscribers get the current state at once.
     */
    private val stateBehaviourSubject =
        BehaviorSubject.createDefault<RestrictedDocumentSelectionState>(NoCountrySelected)

    /**
     * hide() stops observers from casting back to the subject and pushing states.
     * distinctUntilChanged drops consecutive states that are equal by equals.
     */
    internal val state: Observable<RestrictedDocumentSelectionState> =
        stateBehaviourSubject.hide().distinctUntilChanged()

    private val suggestedCountryDisposable: Disposable

    init {
        // The flag in SavedStateHandle lets the first navigation happen once. A ViewModel rebuilt
        // with a restored handle skips it rather than pushing the screen again.
        if (!savedStateHandle.contains(KEY_NAVIGATOR_INITIALIZED)) {
            navigator.navigateTo(DocumentSelectionScreen)
            savedStateHandle.set(KEY_NAVIGATOR_INITIALIZED, true)
        }
        // Preselect the suggested country only while the user has not picked one yet
        suggestedCountryDisposable = getSuggestedCountry().subscribe {
            // If the lookup finishes after the user has already picked a country, this guard keeps
            // that pick instead of overwriting it.
            if (stateBehaviourSubject.value is NoCountrySelected) {
                stateBehaviourSubject.onNext(CountrySelected(it))
            }
        }
    }

    /**
     * A blank code is filtered out, so the Maybe completes empty. Otherwise the first supported
     * country whose name contains the code is emitted. If none matches, the Maybe is empty and the
     * state is never changed.
     */
    private fun getSuggestedCountry(): Maybe<CountryCode> =
        currentCountryCodeUseCase.build()
            .filter { it.isNotBlank() }
            .flatMap { countryName ->
                supportedDocumentsRepository.findAllSupportedCountries()
                    .firstOrNull { it.name.contains(countryName) }
                    ?.let { Maybe.just(it) } ?: Maybe.empty()
            }

    fun onCountrySelected(selectedCountryCode: CountryCode) {
        stateBehaviourSubject.onNext(CountrySelected(selectedCountryCode))
    }

    fun onCountrySelectionClicked() {
        navigator.navigateTo(CountrySelectionScreen(KEY_COUNTRY_PICKER_RESULT))
    }

    /**
     * Returns to the document selection screen, then publishes the chosen country, replacing any
     * suggested or earlier one.
     */
    fun onCountrySelectionScreenResult(selectedCountryCode: CountryCode) {
        navigator.backTo(DocumentSelectionScreen)
        onCountrySelected(selectedCountryCode)
    }

    fun onDocumentSelected(
        documentType: DocumentType,
        publicTaskId: String?,
        filterDocumentPages: DocumentPages?
    ) {
        // Only acts when the current value is CountrySelected. Under NoCountrySelected the call is
        // ignored, so a document cannot be chosen without a country. The country code is carried
        // into the new state.
        val currentState = stateBehaviourSubject.value
        if (currentState is CountrySelected) {
            stateBehaviourSubject.onNext(
                DocumentSelected(currentState.countryCode, documentType, publicTaskId, filterDocumentPages)
            )
        }
    }

    override fun onCleared() {
        // Disposing stops a late suggestion from writing into the subject after the ViewModel is
        // cleared.
        suggestedCountryDisposable.dispose()
        super.onCleared()
    }

    fun onStart() {
        screenTracker.trackDocumentTypeSelection()
        screenLoadTracker.trackNavigationCompleted(PerformanceAnalyticsScreen.DOCUMENT_TYPE_SELECTION)
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): RestrictedDocumentHostViewModel
    }

    companion object {
        private const val KEY_NAVIGATOR_INITIALIZED = "rds_key_navigator_initialized"
        /**
         * Passed to CountrySelectionScreen as the key under which the picker's result is
         * delivered.
         */
        const val KEY_COUNTRY_PICKER_RESULT = "rds_country_picker_result_key"
    }
}
