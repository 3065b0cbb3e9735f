/*
 * Empty marker type that bounds what a Presenter can attach.
 */
package com.solvovik.mvp;

public interface UIComponent {

}
