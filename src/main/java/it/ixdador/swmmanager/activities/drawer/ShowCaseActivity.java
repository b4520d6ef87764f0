/*
 * Builds an eight-slide introduction on the AppIntro library. Each slide comes from
 * IntroSlideFactory and gets a title string, a description string, a drawable and a transparent
 * background. Slides appear in the order they are added, so reordering the addSlide calls reorders
 * the intro. The two card-view slides share the same drawable and differ only in their text.
 * Pressing Done or Skip first lets the library handle the press, then closes the activity and
 * returns to the screen that opened it.
 */
package it.ixdador.swmmanager.activities.drawer;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.faction.IntroSlideFactory;

/**
 * No layout is set here; the library's own base activity provides the slide pager and buttons.
 */
public class ShowCaseActivity extends AppIntro {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The library's setup runs before any addSlide call, and the slides are then added in
        // display order.
        super.onCreate(savedInstanceState);

        // packsets slide
        addSlide(
                IntroSlideFactory.createSlide(
                    getString(R.string.slider_packsets_title),
                    getString(R.string.slider_packsets_description),
                    R.drawable.showcase_packsets, Color.TRANSPARENT));

        // packset characters slider
        addSlide(
                IntroSlideFactory.createSlide(
                        getString(R.string.slider_packset_title),
                        getString(R.string.slider_packset_description),
                        R.drawable.showcase_packset, Color.TRANSPARENT));

        // packset search slider
        addSlide(
                IntroSlideFactory.createSlide(
                        getString(R.string.slider_packset_search_title),
                        getString(R.string.slider_packset_search_description),
                        R.drawable.showcase_packset_search, Color.TRANSPARENT));

        // card view navigation slider
        addSlide(
                IntroSlideFactory.createSlide(
                        getString(R.string.slider_packset_card_view_title1),
                        getString(R.string.slider_packset_card_view_description1),
                        R.drawable.showcase_packset_card_view, Color.TRANSPARENT));

        // card view expansion slider
        addSlide(
                IntroSlideFactory.createSlide(
                        getString(R.string.slider_packset_card_view_title2),
                        getString(R.string.slider_packset_card_view_description2),
                        R.drawable.showcase_packset_card_view, Color.TRANSPARENT));

        // navigation bar slider
        addSlide(
                IntroSlideFactory.createSlide(
                        getString(R.string.slider_builder_title1),
                        getString(R.string.slider_builder_description1),
                        R.drawable.showcase_navigation_bar, Color.TRANSPARENT));

        // builder slider
        addSlide(
                IntroSlideFactory.createSlide(
                        getString(R.string.slider_builder_title2),
                        getString(R.string.slider_builder_description2),
                        R.drawable.showcase_builder, Color.TRANSPARENT));

        // squad slider
        addSlide(
                IntroSlideFactory.createSlide(
                        getString(R.string.slider_squad_title),
                        getString(R.string.slider_squad_description),
                        R.drawable.showcase_squad, Color.TRANSPARENT));
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // Without finish the intro would stay open on its last slide after Done.
        finish();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Skip can be pressed on any slide, and it also closes the intro instead of moving to the
        // next page.
        finish();
    }
}
