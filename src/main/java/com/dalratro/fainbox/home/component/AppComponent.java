package com.dalratro.fainbox.home.component;

import com.dalratro.fainbox.home.BasicApp;

public interface AppComponent {

    /** Injects dependencies into the BasicApp instance. */
    void inject(BasicApp basicApp);

    /** Builder for the application component. */
    public interface AppComponentBuilder {
        /**
         * Returns the builder itself, so calls can be chained before build.
         */
        public AppComponent.AppComponentBuilder application(BasicApp basicApp);

        public AppComponent build();
    }
}
