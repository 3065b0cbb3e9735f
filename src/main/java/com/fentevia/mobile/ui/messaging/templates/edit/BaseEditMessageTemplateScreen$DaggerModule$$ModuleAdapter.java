/*
 * Lets the injection framework obtain Data and MessageTemplate from a
 * BaseEditMessageTemplateScreen.DaggerModule instance. getBindings registers two provider bindings
 * keyed by type-name strings. Each provider holds the module and calls its matching provides
 * method on every get, so the values always come from the screen that created the module.
 */
package com.fentevia.mobile.ui.messaging.templates.edit;

import com.fentevia.api.cs.model.MessageTemplate;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

/**
 * A {@link ModuleAdapter} for {@link com.fentevia.mobile.ui.messaging.templates.edit.BaseEditMessageTemplateScreen.DaggerModule}.
 */
public final class BaseEditMessageTemplateScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<BaseEditMessageTemplateScreen.DaggerModule> {
  /**
   * The only injection target listed uses the members/ key form, the same form the presenter
   * adapter uses to request member injection.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.messaging.templates.edit.EditMessageTemplateView", };

  /**
   * Neither static injections nor included modules are declared for this module.
   */
  public static final Class<?>[] STATIC_INJECTIONS = { };

  public static final Class<?>[] INCLUDES = { };

  public BaseEditMessageTemplateScreen$DaggerModule$$ModuleAdapter() {
    // Passes the module class and the three arrays to ModuleAdapter. The boolean flags are
    // interpreted by that base class.
    super(com.fentevia.mobile.ui.messaging.templates.edit.BaseEditMessageTemplateScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, BaseEditMessageTemplateScreen.DaggerModule o) {
    BaseEditMessageTemplateScreen.DaggerModule module = (BaseEditMessageTemplateScreen.DaggerModule) o;
    // The key uses the $ form of the nested class name. It has to equal the string the presenter
    // adapter requests for dataBinding, or that request finds no provider.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.messaging.templates.edit.BaseEditMessageTemplateScreen$Data", new ProvidesDataProvidesAdapter(module));
    // This value is the screen's existingTemplate, which is null for a new template. The
    // presenter's isCreating depends on that null.
    map.contributeProvidesBinding("com.fentevia.api.cs.model.MessageTemplate", new ProvidesExistingMessageTemplateProvidesAdapter(module));
  }

  /**
   * A {@code "@Provides com.fentevia.mobile.ui.messaging.templates.edit.BaseEditMessageTemplateScreen$Data()"}.
   */
  public static final class ProvidesDataProvidesAdapter extends ProvidesBinding<BaseEditMessageTemplateScreen.Data> {
    public final BaseEditMessageTemplateScreen.DaggerModule module;

    public ProvidesDataProvidesAdapter(BaseEditMessageTemplateScreen.DaggerModule module) {
      // Gives the provided key, then names the module class and the method that supplies the
      // value.
      super("com.fentevia.mobile.ui.messaging.templates.edit.BaseEditMessageTemplateScreen$Data", false, "com.fentevia.mobile.ui.messaging.templates.edit.BaseEditMessageTemplateScreen.DaggerModule", "providesData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public BaseEditMessageTemplateScreen.Data get() {
      // Returns the screen's own Data instance. The presenter therefore edits the same object the
      // screen writes to its parcel.
      return module.providesData();
    }
  }

  /**
   * A {@code "@Provides com.fentevia.api.cs.model.MessageTemplate()"}.
   */
  public static final class ProvidesExistingMessageTemplateProvidesAdapter extends ProvidesBinding<MessageTemplate> {
    public final BaseEditMessageTemplateScreen.DaggerModule module;

    public ProvidesExistingMessageTemplateProvidesAdapter(BaseEditMessageTemplateScreen.DaggerModule module) {
      super("com.fentevia.api.cs.model.MessageTemplate", false, "com.fentevia.mobile.ui.messaging.templates.edit.BaseEditMessageTemplateScreen.DaggerModule", "providesExistingMessageTemplate");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public MessageTemplate get() {
      // May return null when the screen was made without a template.
      return module.providesExistingMessageTemplate();
    }
  }
}
