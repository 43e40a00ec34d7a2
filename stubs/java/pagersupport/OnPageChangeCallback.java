package pagersupport;

import androidx.viewpager2.widget.ViewPager2;

// Alias: ViewPager2.OnPageChangeCallback with the shrunk names compiled code overrides:
// a = onPageScrollStateChanged, c = onPageSelected.
public class OnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageScrollStateChanged(int state) { a(state); }

    @Override
    public void onPageSelected(int position) { c(position); }

    public void a(int state) {}

    public void c(int position) {}
}
