/*
 * Gives each screen a fixed onCreate order: layout, view binding, intent, views, listeners, data,
 * then afterInit. A subclass overrides only the steps it needs, and each step can rely on the ones
 * before it. The Unbinder made in onCreate is released in onDestroy. openActivity and
 * openActivityForResult build their intents the same way through intentFor.
 */
package com.rallemex.uic.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity base: sets getLayoutId()'s layout, binds its views, then runs the init steps in order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the bound views are looked up in the layout
        // just set.
        unbinder = ButterKnife.bind(this);
        // The intent is read before initViews, so views can be set up from its values.
        parseIntent(getIntent());
        initViews();
        initListeners();
        initData();
        afterInit();
    }

    protected abstract int getLayoutId();

    protected void parseIntent(Intent intent) {
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void afterInit() {
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        startActivity(intentFor(cls, extras));
    }

    public void openActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        startActivityForResult(intentFor(cls, extras), requestCode);
    }

    private Intent intentFor(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        // Null extras leave the intent with no extras at all.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after unbind keeps a second pass from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
