/*
 * Shows the reminders screen in Compose and owns a launcher for one runtime permission request,
 * whose result goes to a PermissionCallback. A lazily built Hilt ActivityComponentManager serves
 * load and generatedComponent. Saved-state holders are set up right after super.onCreate and
 * cleared in onDestroy, both only when the Application is a GeneratedComponentManager.
 */
package com.melrelia.tabits.reminders.ui;

import app.reminders.compose.RemindersScreen;

import app.settings.PermissionCallback;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.loader.Loader;

public final class RemindersActivity extends BaseActivity implements Loader {
	public volatile ActivityComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	/**
	 * Final and assigned in the constructor, because registerForActivityResult must be called
	 * before the activity reaches STARTED. Registering later throws IllegalStateException.
	 */
	public final ActivityResultLauncher<String> notificationPermissionLauncher;

	public boolean permissionRequested;

	// Injection (ActivityInjector kind 10) is added by base.BaseActivity.
	public RemindersActivity() {
		ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
		// The contract passes the callback a Boolean telling whether the permission was granted.
		// The permission name is given when the launcher is launched, not here.
		notificationPermissionLauncher = registerForActivityResult(contract, (new PermissionCallback(this, 16)));
		}

	@Override
	public final Object load() {
		return this.getComponentManager().generatedComponent();
		}

	@Override
	public final Object generatedComponent() {
		return load();
		}

	/**
	 * Double-checked locking: a volatile field plus a second null check under componentLock, so a
	 * single manager is created.
	 */
	public final ActivityComponentManager getComponentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager((Activity) this);
					}
				}
			}
		return componentManager;
		}

	public final void injectActivity(Bundle bundle) {
		super.onCreate(bundle);
		boolean hasComponents = this.getApplication() instanceof GeneratedComponentManager;
		if (hasComponents) {
			this.getComponentManager().initSavedStateHandleHolders();
			}
		}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (this.getApplication() instanceof GeneratedComponentManager) {
			this.getComponentManager().clearSavedStateHandleHolders();
			}
		}

	@Override
	public final void onCreate(Bundle bundle) {
		// Runs super.onCreate and the holder setup before setContent builds the Compose tree.
		injectActivity(bundle);
		ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(603720581, true, new RemindersScreen(this, 1)));
		}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's activity factory wraps the default one, so view models can receive injected
		// dependencies.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
		}

	public static final int DEFAULT_VALUE = 0;
	}
