package com.fentevia.mobile.ui;

import com.fentevia.mobile.mortar.Blueprint;

/**
 * Marker interface.
 *
 * @param <S> the type of screen
 */
public interface CanShowScreen<S extends Blueprint> {
}
