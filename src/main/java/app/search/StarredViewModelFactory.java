/*
 * Gives ViewModelProvider a StarredViewModel built with the repository held here, since that
 * ViewModel takes a constructor argument.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

public final class StarredViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
   public final WordRepository repository;

   @Override
   @SuppressWarnings("unchecked")
   public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      // True for StarredViewModel or any of its supertypes such as ViewModel; every other class
      // throws IllegalArgumentException.
      if (modelClass.isAssignableFrom(StarredViewModel.class)) {
         return (T)(new StarredViewModel(this.repository));
      } else {
         throw new IllegalArgumentException("Unknown ViewModel class");
      }
   }

   public StarredViewModelFactory(WordRepository repository) {
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
   }
}
