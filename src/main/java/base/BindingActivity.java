package base;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * A screen built on a view binding. onCreate styles the bars, makes the binding (createBinding, by default
 * inflateBinding) and shows it, then runs the subclass's hooks: parseIntent, setupViews, initView, initData.
 * inactive is set once the screen finishes.
 */
public abstract class BindingActivity<T extends ViewBinding> extends AppCompatActivity {
    public boolean inactive;
    private T binding;

    public T getBinding() {
        return binding;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBar();
        binding = (T) createBinding();
        setContentView(binding.getRoot());
        Log.d(getScreenName(), "created");
        parseIntent();
        setupViews();
        initView();
        initData();
    }

    @Override
    public void finish() {
        inactive = true;
        super.finish();
    }

    public ViewBinding createBinding() {
        return inflateBinding();
    }

    public T inflateBinding() {
        throw new IllegalStateException(getClass().getName() + " makes no binding");
    }

    public String getScreenName() {
        return getPageName();
    }

    public String getPageName() {
        return getLogTag();
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    /** The default keeps the theme's bar colours, unless applyBarColors styles them. */
    public void applyStatusBar() {
        applyBarColors();
    }

    public void applyBarColors() {
    }

    public void parseIntent() {
    }

    public void setupViews() {
    }

    public void initView() {
    }

    public void initData() {
    }
}
