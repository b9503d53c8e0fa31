package com.zalralor.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.zalralor.adnetwork.AdNetworkHelper;
import com.zalralor.adnetwork.IAdNetwork;
import com.zalralor.app_32670.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.constants.IntentExtras;
import com.zalralor.events.OnDataReadyListener;
import com.zalralor.helpers.App;
import com.zalralor.helpers.MenuHelper;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.Utils;
import com.zalralor.helpers.ViewBuilder;
import com.zalralor.session.Session;
import com.zalralor.session.SessionTracker;

/**
 * I am the base Activity supporting menu access, configuration,
 * Ad Network, session tracking and data callbacks.
 * 
 */
public abstract class AbstractActivity extends Activity implements OnDataReadyListener
{
	/** The TAG. */
	public static final String TAG_ABS_ACTIVITY = AbstractActivity.class.getName();

	/** The context. */
	protected Context context;

	/** The category identifier. */
	protected String categoryId;
	
	/** The handler. */
	protected Handler handler = new Handler();
	
	/**
	 * Data from the previous Activity. The previous Activity is responsible for
	 * populating values in the Intent used to launch this Activity.
	 */
	protected Bundle extras;

	/**
	 * Whether this Activity is being paused by the Android Activity Life-cycle.
	 */
	protected boolean isPaused;

	/** The current orientation. */
	protected int currentOrientation;

	/** The conf man. */
	protected ConfigManager confMan;
	
	/** The ad network. */
	protected IAdNetwork adNetwork;

	/**
	 * Assigned in initConfigManager(). A subclass that overrides that method without calling super
	 * leaves this null, and onOptionsItemSelected would then throw.
	 */
	private MenuHelper menuHelper;

	/** The tracked session. */
	private Session session;
	
	/** The service url. */
	protected String serviceUrl;
	
	/** The background image view. */
	protected ImageView backgroundImageView;
	
	/** The initialized. */
	protected boolean initialized;

	/**
	 * Called when the activity is first created.
	 * 
	 * @param savedInstanceState
	 *            the saved instance state
	 */
	@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG_ABS_ACTIVITY, Strings.build("onCreate() for ", this.getClass().getSimpleName()));
        this.getWindow().setFormat(PixelFormat.RGBA_8888); // Image quality
        // App is given the application context before anything below reads App.get(). The
        // application context, not the Activity, is what gets stored.
        App.set(this.getApplicationContext());
        this.context = App.get();

        currentOrientation = Utils.getScreenOrientation();
        final String concreteClass = getClass().getSimpleName();

        // Runs before the window flags and extras are handled, so confMan and menuHelper are set
        // by the time subclass code after super.onCreate runs.
        initConfigManager();

        // the notification popup keeps its own window flags
        if (!concreteClass.equals("NotificationServicePopup")) {
            ViewBuilder.setWindowFlags(this);
        }

        // Runs last, so categoryId is never null once onCreate returns.
        processExtras();
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onNewIntent(android.content.Intent)
	 */
	@Override
    protected void onNewIntent(Intent intent) {
        Log.i(TAG_ABS_ACTIVITY, Strings.build("Receiving new Intent via onNewIntent() in class: ", this.getClass().getSimpleName()));
        // setIntent must come before processExtras. getIntent() would otherwise still return the
        // launching Intent, and the extras would be read from the old one.
        setIntent(intent);
        processExtras();
    }
    
    
    /*
     * Reads the extras of the current intent, defaulting the category id to "0".
     */
    private void processExtras(){
    	// When the new Intent has no extras, categoryId keeps its earlier value. When extras exist
    	// but lack the key, it falls back to "0".
    	extras = getIntent().getExtras();
        if (extras != null) 
        	categoryId = extras.getString(IntentExtras.get("categoryId"));
        
        if (categoryId == null)  
        	categoryId = "0";
    }

    /**
     * Inits the config manager.
     */
    protected void initConfigManager() {
        confMan = ConfigManager.get();
        if (confMan == null) confMan = ConfigManager.get();
        
        menuHelper = MenuHelper.get();
    }
    
    /**
	 * Inits the ad network.
	 */
	protected void initAdNetwork() {
		adNetwork = AdNetworkHelper.getAdNetwork(this);
	}
	
	/**
	 * To load Ad you will need to call this function.
	 */
	protected void requestAd() {
		// This does nothing until a subclass has called initAdNetwork(); the base class never
		// creates the ad network itself.
		if (adNetwork != null) {
			adNetwork.requestAd();
		}
	}

    /*
     * (non-Javadoc)
     *
     * @param menu the menu
     * @return true, if successful
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Activity parent = getParent();
        // When hosted inside an AbstractTabActivityII, the tab host builds the options menu
        // instead of this Activity.
        return (parent instanceof AbstractTabActivityII) ? ((AbstractTabActivityII) parent).onCreateOptionsMenu(menu) : super.onCreateOptionsMenu(menu);
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // The cast requires the selected item to be an ActionBarSherlock MenuItem; any other item
	    // type throws ClassCastException.
	    menuHelper.handleMenuOption((com.actionbarsherlock.view.MenuItem) item, this);
		return super.onOptionsItemSelected(item);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onConfigurationChanged(android.content.res
	 * .Configuration)
	 */
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // force the Core to be portrait
        if (confMan != null && confMan.isCore()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		isPaused = true;		
		if (adNetwork != null) {
			adNetwork.pause();
		}	
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Utils.accelerometerCheck(this);
		isPaused = false;
		if (adNetwork != null) {
			adNetwork.resume();
		}	
		
		final String cls = getClass().getSimpleName();
        // The check matches on the simple class name, so renaming NotificationServicePopup would
        // make it count toward the foreground and background checks.
        if (!cls.equals("NotificationServicePopup")) {
            // Check if this app is being brought back to the foreground.
            App.applicationToForegroundCheck();
        }
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    // A session is tracked only if serviceUrl is non-empty when onStart runs, so subclasses
	    // must set serviceUrl before calling super.onStart().
	    if(!Utils.isEmpty(serviceUrl)){
    	    // create the session
    	    session = SessionTracker.get().newSession(serviceUrl, this.getClass());
	    }
	}
	
	@Override
	protected void onStop() {
    	super.onStop();
    	// stop the session	
    	if (session != null) SessionTracker.get().stopSession(session);
    	
    	final String cls = this.getClass().getSimpleName();
        if(!cls.equals("NotificationServicePopup")){
            // Check if this app needs to be brought to the background.
            App.applicationToBackgroundCheck();
        }
    }	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adNetwork != null) {
			adNetwork.destroy();
		}	
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zalralor.events.OnDataReadyListener#onDataError(java.lang.
	 * Exception)
	 */
	public void onDataError(Exception e) {	}
	/**
	 * Empty defaults let subclasses override only the callbacks they use.
	 */
	public void onDataError(Exception e, String type) {	}
	public void onDataError(Exception e, String type, Object arg) {	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.zalralor.events.OnDataReadyListener#onDataReady(java.lang.Object)
	 */
	public void onDataReady(Object obj) { }
	public void onDataReady(Object obj, String fromUrl) { }
	public void onDataReady(Object obj, String fromUrl, Object arg) { }

	/**
	 * Checks for background image.
	 * 
	 * @return true, if successful
	 */
	public boolean hasBackgroundImage() {
		return !Utils.isEmpty(getBackgroundImageUrl());
	}

	/**
	 * Gets the background image url.
	 * 
	 * @return the background image url
	 */
	protected String getBackgroundImageUrl() {
		// An empty default means no background; subclasses return a url to get one.
		return "";
	}

	/**
	 * Inits the background.
	 */
	protected void initBackground() {
		// When a url is returned, the current layout must already contain R.id.background_image,
		// so this must be called after setContentView.
		if (hasBackgroundImage()) {
			backgroundImageView = (ImageView) findViewById(R.id.background_image);
			ViewBuilder.backgroundImage(getBackgroundImageUrl(), backgroundImageView);
		}
	}
}
