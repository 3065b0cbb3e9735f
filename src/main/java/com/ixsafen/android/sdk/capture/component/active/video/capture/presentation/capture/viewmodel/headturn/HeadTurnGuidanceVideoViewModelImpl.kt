/*
 * Fetches a head-turn guidance video file and publishes its progress as a stream of view states.
 * fetchVideo first emits Loading, then runs the repository query on the io scheduler and delivers
 * the outcome on the ui scheduler, where a File becomes Success with its path and any error
 * becomes Error. The BehaviorSubject replays the latest state to each new subscriber. clear
 * disposes pending fetches but leaves the last state in place.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.headturn

import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.repository.HeadTurnGuidanceVideoRepository
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.utils.plusAssign
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.File

class HeadTurnGuidanceVideoViewModelImpl(
    private val guidanceVideoRepository: HeadTurnGuidanceVideoRepository,
    private val schedulersProvider: SchedulersProvider
) : HeadTurnGuidanceVideoViewModel {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val guidanceVideoSubject = BehaviorSubject.create<GuidanceVideoViewState>()

    /**
     * hide() exposes the subject only as an Observable, so callers can't push states into it.
     */
    override val state: Observable<GuidanceVideoViewState> = guidanceVideoSubject.hide()

    /**
     * CompositeDisposable.clear keeps the container usable, so fetchVideo can still be called
     * after clear.
     */
    override fun clear() {
        compositeDisposable.clear()
    }

    override fun fetchVideo(location: HeadTurnGuidanceVideoLocation) {
        guidanceVideoSubject.onNext(GuidanceVideoViewState.Loading)

        compositeDisposable += guidanceVideoRepository.get(location)
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .subscribe(::onFetchSuccess, ::onFetchError)
    }

    private fun onFetchSuccess(file: File) {
        guidanceVideoSubject.onNext(GuidanceVideoViewState.Success(file.path))
    }

    /**
     * The throwable is dropped; subscribers only learn that the fetch failed.
     */
    private fun onFetchError(e: Throwable) {
        guidanceVideoSubject.onNext(GuidanceVideoViewState.Error)
    }
}
