/*
 * Presenters bind a UI component through attachView; State is a serializable base class.
 */
package com.solvovik.mvp;

import java.io.Serializable;

public interface Presenter<T extends UIComponent> {

    void attachView(T uiComponent);

    abstract class State implements Serializable {

    }

}
