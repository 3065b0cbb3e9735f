/*
 * A Gson TypeToken subclass whose getType captures List<Reference>, which
 * ReferencePresenter.parseItems passes to the JSON parser.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.api.cs.model.Reference;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ReferencePresenter$1 extends TypeToken<List<Reference>> {
   final ReferencePresenter presenter;

   ReferencePresenter$1(ReferencePresenter presenter) {
      this.presenter = presenter;
   }
}
