/*
 * Owns lazily built app-wide objects: the Room database, a WordRepository over its word DAO, and
 * the app-wide shared preferences. onCreate reads the saved theme option from those preferences
 * and applies the matching night mode as the application starts.
 */
package com.mellabex.simpledictionary;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import app.search.ExtensionUtils;
import app.search.WordRepository;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class MyApplication extends Application {

  /**
   * Built on first getValue through MyDatabase's companion, which itself keeps one shared
   * instance.
   */
  public final Lazy database =
      (ExtensionUtils.lazy(new Function0() {
            @Override
            public final Object invoke() {
              return MyDatabase.companion.getDatabase(MyApplication.this);
            }
          }
      ));

  /**
   * Creating the repository forces the database lazy first, so the database is opened at the first
   * getRepository call, not at startup.
   */
  private final Lazy repository =
      (ExtensionUtils.lazy(new Function0() {

        @Override
        public final Object invoke() {
          return new WordRepository(((MyDatabase) MyApplication.this.database.getValue()).getWordDao());
        }
      }));

  public final Lazy preferences =

      (ExtensionUtils.lazy(new Function0() {

        @Override
        public final Object invoke() {
          return MyApplication.this.getSharedPreferences(MyApplication.this.getString(R.string.whole_app_shared_preference), MODE_PRIVATE);
        }
      }));

  @Override
  public void onCreate() {
    super.onCreate();

    // Defaults to 1 when unset, so a fresh install follows the system theme; values outside 1 to 3
    // match no case and leave the night mode unchanged.
    int themeOption = ((SharedPreferences) this.preferences.getValue())
        .getInt(this.getString(R.string.theme_option_key), 1);

    // 1 follows the system, 2 forces light, 3 forces dark.
    switch (themeOption) {
    case 1:
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
      break;
    case 2:
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
      break;
    case 3:
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
      break;
    }

  }

  public MyApplication() {
  }

  /**
   * The first call builds the database and repository on the calling thread.
   */
  public final WordRepository getRepository() {
    return (WordRepository) this.repository.getValue();
  }

}
