package base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import component.AppComponent;
import product.InteractiveViewModel;
import product.StatusResolver;

/**
 * Makes the product screen's view model. The activity and its fragments ask for it under
 * different classes (InteractiveViewModel, ProductViewModel), and all get the same instance.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final AppComponent component;
    public final StatusResolver resolver;
    private ViewModel created;

    public ViewModelFactory(AppComponent component, StatusResolver resolver) {
        this.component = component;
        this.resolver = resolver;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (created == null) {
            created = new InteractiveViewModel(component, resolver);
        }
        return modelClass.cast(created);
    }
}
