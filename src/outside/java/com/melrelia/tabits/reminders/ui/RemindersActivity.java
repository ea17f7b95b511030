package com.melrelia.tabits.reminders.ui;

import app.format.FormatStore;

import app.reminders.compose.RemindersScreen;

import app.settings.PermissionCallback;

import app.stopwatch.ActivityInjector;

import viewmodels.ViewModelFactoryProvider;

import android.app.Activity;
import android.os.Bundle;

import cydeno.ComponentActivity;

import composehost.ComposeHost;

import componentmanagers.ActivityComponentManager;

import results.ActivityResultLauncher;

import contracts.PermissionContract;

import app.loader.Loader;

import composeruntime.ColumnContent;

import lifecycle.ViewModelFactory;

/**
 * Reminders screen; holds a permission request launcher.
 */
public final class RemindersActivity extends ComponentActivity implements Loader {
	public volatile ActivityComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public FormatStore bridge;

	public final ActivityResultLauncher permissionLauncher;

	public boolean permissionRequested;

	public RemindersActivity() {
		l(new ActivityInjector(this, 10));
		PermissionContract contract = new PermissionContract(1);
		// The launcher is registered in the constructor, before the activity is created, because
		// result launchers have to be registered before the activity is started.
		permissionLauncher = n((new PermissionCallback(this, 16)), contract);
		}

	@Override
	public final Object load() {
		return this.getComponentManager().generatedComponent();
		}

	public final ActivityComponentManager getComponentManager() {
		// Double-checked locking; componentManager is volatile so the lock-free first read sees a
		// fully built object.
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
		// This is the only super.onCreate call on this path; onCreate relies on it.
		super.onCreate(bundle);
		boolean hasComponents = this.getApplication() instanceof Loader;
		if (hasComponents) {
			FormatStore store = this.getComponentManager().d();
			this.bridge = store;
			if (store.isReady()) {
				this.bridge.callback = this.f();
				}
			}
		}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		FormatStore store = this.bridge;
		if (store != null) {
			// Detaches the activity from the shared store so the store does not outlive it holding
			// a reference.
			store.callback = null;
			}
		}

	@Override
	public final void onCreate(Bundle bundle) {
		injectActivity(bundle);
		ComposeHost.setContent(this, (new ColumnContent(603720581, new RemindersScreen(this, 1), true)));
		}

	@Override
	public final ViewModelFactory e() {
		return ViewModelFactoryProvider.activityFactory(this, super.e());
		}

	public static final int DEFAULT_VALUE = 0;
	}
