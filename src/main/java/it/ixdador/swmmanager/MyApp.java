/*
 * Installs fonts/starwars.ttf as the app-wide default font. attachBaseContext wraps the base
 * context so that view inflation passes through ViewPump. onCreate then registers a Calligraphy
 * interceptor with that asset, and its fontPath attribute lets a single view name another asset
 * font.
 */
package it.ixdador.swmmanager;

import android.app.Application;
import android.content.Context;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class MyApp extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ViewPump.init(ViewPump
                .builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/starwars.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
    }
}
