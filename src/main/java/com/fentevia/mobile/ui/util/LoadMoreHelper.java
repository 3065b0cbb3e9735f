/*
 * Drives cursor-style paging, where a string key marks the start of the next page and null means
 * there are no more pages. setLoadParams stores the query params and first key, and loadMore
 * passes them to the loader. Each emission goes through the mapper, which must return a
 * ResponseResult, and its key is stored on the main thread as the next cursor. Progress goes out
 * on two BehaviorSubjects, stateSubject for IDLE, LOADING and ERROR and itemsSubject for each
 * loaded page, so late subscribers still get the latest value.
 */
package com.fentevia.mobile.ui.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import timber.log.Timber;

public class LoadMoreHelper<P, X, R> {
  public enum State {
    IDLE, LOADING, ERROR
  }

  public interface DoLoadMore<P, X> {
    Observable<X> load(P params, String key);
  }

  public static class StateChangeEvent {
    public final State state;
    public final Throwable error;

    public static StateChangeEvent idleEvent() {
      return new StateChangeEvent(State.IDLE, null);
    }

    public StateChangeEvent(State state, Throwable error) {
      this.state = state;
      this.error = error;
    }
  }

  public static class ResponseResult<R> {
    public final String key;
    public final R value;

    public ResponseResult(String key, R value) {
      this.key = key;
      this.value = value;
    }
  }

  public static class ItemsChangeEvent<R> {
    public final String key;
    public final R value;

    public ItemsChangeEvent(String key, R value) {
      this.key = key;
      this.value = value;
    }
  }

  public final DoLoadMore loader;
  public final io.reactivex.functions.Function mapper;
  public Object params;
  public String key;
  public State state;
  public Disposable disposable;

  // Emits when a new page of items is added.
  public final BehaviorSubject<ItemsChangeEvent> itemsSubject;
  // Emits loading state changes.
  public final BehaviorSubject<StateChangeEvent> stateSubject;

  public LoadMoreHelper(
      DoLoadMore loader,
      io.reactivex.functions.Function mapper) {

    this.loader = loader;
    this.mapper = mapper;
    state = State.IDLE;
    itemsSubject = BehaviorSubject.create();
    stateSubject = BehaviorSubject.createDefault(new StateChangeEvent(state, null));
  }

  public final boolean hasMore() {
    return key != null;
  }

  /**
   * Unlike loadMore, this also returns false in the ERROR state.
   */
  public final boolean canLoadMore() {
    return key != null && state == State.IDLE;
  }

  public final void loadMore() {
    if (key == null) {
      Timber.w("Calling onLoadMore but nothing to load more");
      return;
    }

    if (state == State.LOADING) {
      Timber.w("Calling onLoadMore while already loading more");
      return;
    }

    // LOADING is set before subscribing, so a second call during the request is rejected above;
    // ERROR passes those checks, which lets loadMore retry a failed page.
    state = State.LOADING;
    final StateChangeEvent event = new StateChangeEvent(State.LOADING, null);
    stateSubject.onNext(event);

    disposable = loader.load(params, key)
        .flatMap(mapper)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            result -> {
              ResponseResult response = (ResponseResult) result;
              key = response.key;
              state = State.IDLE;
              // The state event is sent before the page, and the new key is already stored; a null
              // key here makes hasMore false.
              stateSubject.onNext(new StateChangeEvent(State.IDLE, null));
              itemsSubject.onNext(new ItemsChangeEvent(response.key, response.value));
            },
            error -> {
              state = State.ERROR;
              stateSubject.onNext(new StateChangeEvent(State.ERROR, (Throwable) error));
            });
  }

  public final void reset() {
    // Disposing drops any result still in flight, so a response for old params cannot overwrite
    // the key; no state event is emitted here.
    if (disposable != null) {
      disposable.dispose();
    }
    state = State.IDLE;
  }

  public final void setLoadParams(Object params, String key) {
    this.params = params;
    this.key = key;
    reset();
  }
}
