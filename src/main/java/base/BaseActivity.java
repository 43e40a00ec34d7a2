package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import product.ProductHost;

/**
 * A product screen's activity: its content is its LayoutProvider's layout, and the hidden area of
 * its product screen opens its hidden fragment.
 */
public abstract class BaseActivity extends AppCompatActivity implements ProductHost {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof LayoutProvider) {
            setContentView(((LayoutProvider) this).getLayoutResId());
        }
    }

    public abstract void addHiddenFragment();

    @Override
    public void onButtonClick() {
        addHiddenFragment();
    }
}
