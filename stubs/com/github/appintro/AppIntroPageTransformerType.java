/*
 * Stand-in for the AppIntro library's AppIntroPageTransformerType: the page animation to use
 * (the AppIntro stand-in draws none).
 */
package com.github.appintro;

public abstract class AppIntroPageTransformerType {

    private AppIntroPageTransformerType() {
    }

    public static final class Fade extends AppIntroPageTransformerType {
        public static final Fade INSTANCE = new Fade();

        private Fade() {
        }
    }
}
