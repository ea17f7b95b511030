/*
 * Activity that hosts the login and sign-up screens and completes Google sign-in for both. The
 * constructor registers an injector and creates three lazy view-model holders. onCreate binds the
 * two social-auth helpers to this activity and to their view models, starts the state and event
 * collectors, and sets the Compose content. onActivityResult routes each result to the helper that
 * owns its request code, and onDestroy clears the helpers' activity references. Both helpers must
 * be set before onCreate, because every method uses them without a null check.
 */
package com.melrelia.tabits.presentation.auth;

import authhelper.SocialAuthHelper;

import dao.LocalNotificationDaoImpl;

import injection.ContextAvailableInjector;

import savedstate.SavedStateHandleHolder;

import authui.AuthEventCollector;
import authui.AuthStateCollector;
import authui.AuthViewModelProducer;
import authui.GoogleSignInCompleteListener;

import login.LoginViewModel;

import signup.SignUpViewModel;

import authstate.AuthViewModel;

import appservices.AppServices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import lifecycle.LifecycleScopes;
import lifecycle.ViewModelFactory;

import hiltviewmodel.DefaultViewModelFactories;

import hiltmanagers.ActivityComponentManager;

import kotlinjvm.Reflection;

import appcompat.CompatActivity;

import hilt.GeneratedComponentManager;

import firebasecredential.GoogleAuthCredential;

import signin.GoogleSignIn;

import callbacks.ActivityResultCallbacks;

import window.WindowSetup;

import screencontent.ScreenContent;

import activitycompose.ComposeContent;

import composeruntime.ComposableLambda;

public final class AuthActivity extends CompatActivity implements GeneratedComponentManager {
    public static final int $stable;
    /**
     * Assigned only in initComponent when the application provides components; otherwise it stays
     * null, which destroyComponent allows for.
     */
    public SavedStateHandleHolder contextHelper;
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * manager.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    /**
     * Dereferenced without a null check in onCreate, onActivityResult and onDestroy, so it must be
     * set before onCreate runs.
     */
    public SocialAuthHelper loginHelper;
    public SocialAuthHelper signUpHelper;
    public AppServices appServices;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Each holder receives a class and three producers; getValue returns the view model, cast to
     * its concrete type where it is used.
     */
    public final LocalNotificationDaoImpl loginViewModel;
    public final LocalNotificationDaoImpl signUpViewModel;
    public final LocalNotificationDaoImpl viewModel;

    static {
        $stable = 0;
    }

    public AuthActivity() {
        // Registered in the constructor so the injector runs as soon as a context exists, ahead of
        // onCreate.
        addOnContextAvailableListener(new ContextAvailableInjector(this, 6));
        // Each of the nine producers gets its own index argument; each holder takes the factory
        // producer as its third argument.
        AuthViewModelProducer loginFactoryProducer = new AuthViewModelProducer(this, 0);
        loginViewModel = new LocalNotificationDaoImpl(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new AuthViewModelProducer(this, 1), loginFactoryProducer, new AuthViewModelProducer(this, 2));
        AuthViewModelProducer signUpFactoryProducer = new AuthViewModelProducer(this, 3);
        signUpViewModel = new LocalNotificationDaoImpl(Reflection.getOrCreateKotlinClass(SignUpViewModel.class), new AuthViewModelProducer(this, 4), signUpFactoryProducer, new AuthViewModelProducer(this, 5));
        AuthViewModelProducer authFactoryProducer = new AuthViewModelProducer(this, 6);
        viewModel = new LocalNotificationDaoImpl(Reflection.getOrCreateKotlinClass(AuthViewModel.class), new AuthViewModelProducer(this, 7), authFactoryProducer, new AuthViewModelProducer(this, 8));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees the result first; then both helper blocks below run for every
        // result.
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1104 this block handles the Google result, and the sign-up block below
        // then falls into its else branch and forwards the same result to its callback manager;
        // code 1103 works the other way round.
        SocialAuthHelper login = loginHelper;
        // 1104: Google sign-in result for the login flow
        if (requestCode == 1104) {
            // The view model is told that sign-in started before the account is read from the
            // intent.
            LoginViewModel loginListener = (LoginViewModel) login.listener;
            if (loginListener != null) {
                loginListener.onGoogleSignInStarted();
            }
            try {
                Task task = GoogleSignIn.getSignedInAccountFromIntent(data);
                // getResult throws ApiException when the Google sign-in failed; the catch below
                // reports it to the same listener.
                Object result = task.getResult(ApiException.class);
                String idToken = ((GoogleSignInAccount) result).idToken;
                GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
                // The Firebase sign-in finishes asynchronously, and a completion listener built
                // with the login helper and index 0 receives the outcome.
                if (requestCode == 1104) {
                    ((FirebaseAuth) login.firebaseAuth).signInWithCredential(credential).addOnCompleteListener(new GoogleSignInCompleteListener(login, 0));
                }
            } catch (ApiException exception) {
                // With no listener attached, the failure is dropped silently.
                LoginViewModel errorListener = (LoginViewModel) login.listener;
                if (errorListener != null) {
                    errorListener.onGoogleSignInFailed(exception);
                }
            }
        } else {
            // Any other request code goes to the helper's callback manager, if one is set.
            ActivityResultCallbacks callbacks = (ActivityResultCallbacks) login.callbackManager;
            if (callbacks != null) {
                callbacks.onActivityResult(requestCode, resultCode, data);
            }
        }
        SocialAuthHelper signUp = signUpHelper;
        // 1103: Google sign-in result for the sign-up flow
        if (requestCode == 1103) {
            // Same flow as the login block, but registration goes through the sign-up helper.
            SignUpViewModel signUpListener = (SignUpViewModel) signUp.listener;
            if (signUpListener != null) {
                signUpListener.onGoogleSignInStarted();
            }
            try {
                Task task = GoogleSignIn.getSignedInAccountFromIntent(data);
                Object result = task.getResult(ApiException.class);
                GoogleSignInAccount account = (GoogleSignInAccount) result;
                String idToken = account.idToken;
                GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
                if (requestCode == 1103) {
                    // A missing display name becomes "", so registerWithCredential always receives
                    // a non-null name.
                    String displayName = account.displayName;
                    signUp.registerWithCredential(credential, displayName == null ? "" : displayName);
                }
            } catch (ApiException exception) {
                SignUpViewModel errorListener = (SignUpViewModel) signUp.listener;
                if (errorListener != null) {
                    errorListener.onGoogleSignInFailed(exception);
                }
            }
        } else {
            // Results with codes other than 1103 are forwarded here, including the 1104 result
            // already handled by the login block.
            ActivityResultCallbacks callbacks = (ActivityResultCallbacks) signUp.callbackManager;
            if (callbacks != null) {
                callbacks.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // initComponent calls super.onCreate, so it has to run before anything else here.
        initComponent(bundle);
        WindowSetup.setDecorFitsSystemWindows(getWindow(), false);
        SocialAuthHelper login = loginHelper;
        LoginViewModel loginModel = (LoginViewModel) loginViewModel.getValue();
        // Activity and listener are set before any sign-in can begin, because onActivityResult
        // casts and calls the listener.
        login.activity = this;
        login.listener = loginModel;
        SocialAuthHelper signUp = signUpHelper;
        SignUpViewModel signUpModel = (SignUpViewModel) signUpViewModel.getValue();
        signUp.activity = this;
        signUp.listener = signUpModel;
        // Two collectors run in the activity's lifecycle scope, one for auth state and one for
        // auth events.
        LifecycleScopes.getLifecycleScope(this).launchInLifecycle(new AuthStateCollector(this, null));
        LifecycleScopes.getLifecycleScope(this).launchInLifecycle(new AuthEventCollector(this, null));
        ScreenContent content = new ScreenContent(this, 1);
        ComposeContent.setContent(this, new ComposableLambda(568749116, content, true));
    }

    @Override
    public final void onDestroy() {
        SocialAuthHelper login = loginHelper;
        // The helpers drop their reference to this activity before teardown, so they do not keep a
        // destroyed activity.
        login.activity = null;
        SocialAuthHelper signUp = signUpHelper;
        signUp.activity = null;
        destroyComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on a dedicated lock object creates the manager at most once.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return generatedComponentManager;
    }

    // Passes the default creation extras to the saved-state holder when the application provides components.
    public final void initComponent(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contextHelper is assigned only when the application provides components, and the
        // creation extras are copied only when the holder reports itself invalid.
        if (getApplication() instanceof GeneratedComponentManager && (contextHelper = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            contextHelper.extras = getDefaultViewModelCreationExtras();
        }
    }

    public final void destroyComponent() {
        // Base teardown runs first, then the extras held by the holder are released.
        super.onDestroy();
        SavedStateHandleHolder holder = contextHelper;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
