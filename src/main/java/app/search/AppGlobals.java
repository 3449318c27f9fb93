/*
 * Keeps app-wide state in public static fields that other code assigns. Getters for
 * activityContext, appUpdateManager, navController and sharedPref throw Kotlin's
 * UninitializedPropertyAccessException while the field is still null. updateInfoTask and
 * destinationListener have no getter and are read as plain fields. createAdView builds a
 * c.c.b.a.a.h from activityContext, so that field must be set before it is called, and each
 * instance it makes is also appended to adViews.
 */
package app.search;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.navigation.NavController;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppGlobals {
   public static c.c.b.c.a.a.b appUpdateManager;
   public static app.tasks.Task<c.c.b.c.a.a.a> updateInfoTask;
   public static Context activityContext;
   public static NavController.OnDestinationChangedListener destinationListener;
   public static NavController navController;
   public static SharedPreferences sharedPref;
   /**
    * Starts empty and grows by one on every createAdView call, holding a reference to each
    * instance it creates.
    */
   public static List<c.c.b.a.a.h> adViews = new ArrayList<>();

   public static final c.c.b.a.a.h createAdView() {
      // picks one of two ad sizes and units at random (1 in 3 gets the first)
      int screenSize = ExtensionUtils.random(new kotlin.ranges.IntRange(1, 3), kotlin.random.Random.Default);
      Context context = activityContext;
      if (context == null) {
         Intrinsics.throwUninitializedPropertyAccessException("activityContext");
         // The call above always throws, so this line is never reached.
         throw null;
      } else {
         c.c.b.a.a.h adView = new c.c.b.a.a.h(context);
         String adUnit;
         // Example: a draw of 3 takes size j and the first unit id; a draw of 1 or 2 takes size l
         // and the second unit id.
         if (screenSize == 3) {
            adView.setAdSize(c.c.b.a.a.f_2.j);
            adUnit = "ca-app-pub-XXXXXXXXXXXXXXXX/AAAAAAAAAA";
         } else {
            adView.setAdSize(c.c.b.a.a.f_2.l);
            adUnit = "ca-app-pub-XXXXXXXXXXXXXXXX/BBBBBBBBBB";
         }

         adView.setAdUnitId(adUnit);
         adViews.add(adView);
         // last returns the instance appended on the line above, so a is called on the new view
         // before that same view is returned.
         kotlin.collections.CollectionsKt.last(adViews).a(new c.c.b.a.a.e_2(new c.c.b.a.a.e_2.a()));
         return kotlin.collections.CollectionsKt.last(adViews);
      }
   }

   public static final Context getActivityContext() {
      Context context = activityContext;
      if (context == null) {
         Intrinsics.throwUninitializedPropertyAccessException("activityContext");
         throw null;
      } else {
         return context;
      }
   }

   public static final c.c.b.c.a.a.b getAppUpdateManager() {
      c.c.b.c.a.a.b manager = appUpdateManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
         throw null;
      } else {
         return manager;
      }
   }

   public static final NavController getNavController() {
      NavController controller = navController;
      if (controller == null) {
         Intrinsics.throwUninitializedPropertyAccessException("navController");
         throw null;
      } else {
         return controller;
      }
   }

   public static final SharedPreferences getSharedPref() {
      SharedPreferences prefs = sharedPref;
      if (prefs == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
         throw null;
      } else {
         return prefs;
      }
   }
}
