/*
 * Wraps AppIntroFragment.newInstance so that an intro slide is built from its title, description,
 * image and background in one call.
 */
package it.ixdador.swmmanager.faction;

import com.github.paolorotolo.appintro.AppIntroFragment;

public class IntroSlideFactory {
    public static AppIntroFragment createSlide(String title, String description, int imageId, int backgroundId) {
        return AppIntroFragment.newInstance(title, description, imageId, backgroundId);
    }
}
