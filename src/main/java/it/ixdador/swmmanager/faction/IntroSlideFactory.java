package it.ixdador.swmmanager.faction;

import com.github.paolorotolo.appintro.model.SliderPage;

public class IntroSlideFactory {
    /**
     * imageId is a drawable resource, while backgroundId is passed as the slide's background
     * colour value.
     */
    public static SliderPage createSlide(String title, String description, int imageId, int backgroundId) {
        SliderPage sliderPage = new SliderPage();
        sliderPage.setTitle(title);
        sliderPage.setDescription(description);
        sliderPage.setImageDrawable(imageId);
        sliderPage.setBgColor(backgroundId);
        return sliderPage;
    }
}
