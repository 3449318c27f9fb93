package app.search;

public final class StarredViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
   public final WordRepository repository;

   @Override
   @SuppressWarnings("unchecked")
   public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
      g.o.b.j.f(modelClass, "modelClass");
      // isAssignableFrom also accepts supertypes of StarredViewModel, and any other class throws.
      // Each call builds a fresh view model on the one shared repository.
      if (modelClass.isAssignableFrom(StarredViewModel.class)) {
         return (T)(new StarredViewModel(this.repository));
      } else {
         throw new IllegalArgumentException("Unknown ViewModel class");
      }
   }

   public StarredViewModelFactory(WordRepository repository) {
      g.o.b.j.f(repository, "repository");
      this.repository = repository;
   }
}
