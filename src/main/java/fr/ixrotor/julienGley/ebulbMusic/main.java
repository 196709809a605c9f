/*
 * Runs the main screen of an app that drives networked lights over UDP, from a color knob, on/off
 * and white buttons, a group spinner and a microphone-driven mode. Android lifecycle callbacks are
 * forwarded as named events through processBA, and the static underscore subs handle them.
 * onCreate waits for the first layout, then builds the per-instance BA, runs _process_globals once
 * per process and _globals for each instance, and raises activity_create followed by
 * activity_resume. In microphone mode a background thread reads samples, runs an FFT, finds a
 * peak-frequency value and level, and sends color and brightness packets in turn, handing view
 * updates back to the GUI thread. The static fields carry this state between the GUI thread and
 * that sampling thread.
 */
package fr.ixrotor.julienGley.ebulbMusic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.inappbilling3.BillingManager3;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.content.res.Resources;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static subs reach every view
	 * through it, so the subs that touch views need an instance between resume and pause.
	 */
	public static main mostCurrent;
	/**
	 * Keeps WaitForLayout from calling afterFirstLayout twice; onCreate resets it for each new
	 * instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised, and is passed to it as the
	 * first-time flag that guards the one-time setup of preferences, socket and recorder.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the process-wide initializers of this and the other
     * modules only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context, created on the first onCreate and used to raise every event;
	 * activityBA is the per-instance context bound to the layout.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    
public static SocketWrapper.UDPSocket _udpsocket = null;
public static SocketWrapper.ServerSocketWrapper _serversocket = null;
public static int _port = 0;
/**
 * Set to 256 in _process_globals; _ihalffftsize (128) is the number of amplitude bins that
 * _findpeakfrequency scans.
 */
public static int _ifftsize = 0;
public static int _ihalffftsize = 0;
public static double[] _samples = null;
public static anywheresoftware.b4a.agraham.fft.FFT _fft = null;
/**
 * Both spectrum arrays hold _ihalffftsize+1 entries (129), while _amplitudes holds 128.
 */
public static double[] _spectrumreal = null;
public static double[] _spectrumimag = null;
public static double[] _amplitudes = null;
public static double _maxamplitude = 0;
public static double _threshold = 0;
public static double _decayratio = 0;
public static anywheresoftware.b4a.objects.collections.List _valuelist = null;
/**
 * Holds two values in turn: _findpeakfrequency stores a peak-bin value from 0 to 255, then
 * _calc_val rescales it in place before smoothing.
 */
public static double _weightedsum = 0;
/**
 * Running average of the peak value, weighted by _filter; _calc_val and _disp_fft change color
 * only while it is above zero.
 */
public static int _smoothedlevel = 0;
public static double _peakcount = 0;
public static boolean _lighton = false;
/**
 * These six mirror the seek bars and are updated by their ValueChanged subs; the sampling thread
 * reads them without locking.
 */
public static int _sensitivity = 0;
public static int _freqmin = 0;
public static int _freqmax = 0;
public static int _filter = 0;
public static int _gain = 0;
public static int _volume = 0;
/**
 * Also holds two values in turn: the mean absolute sample of a frame set by _freq_detect, then the
 * brightness from 0 to 25 computed by _calc_val.
 */
public static int _level = 0;
public static int _colorvalue = 0;
/**
 * Light group used by the audio path; the buttons and the knob read the spinner directly instead.
 */
public static int _selectedindex = 0;
/**
 * Flips between 0 and 1 on each analysed frame so that brightness and color packets alternate.
 */
public static int _toggle = 0;
/**
 * Keys used here are IP, Port, wait, help, alive and unlocked; _setuppreferences builds the screen
 * that edits the first five.
 */
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _sp = null;
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper _psw = null;
public static boolean _isownedloaded = false;
public static int _buffersize = 0;
public static int _samplerate = 0;
public static int _channelconfig = 0;
public static int _audioformat = 0;
public static int _audiosource = 0;
public static int _cpa = 0;
public static int _bitspersample = 0;
public static int _ledmode = 0;
/**
 * The recorder is started by _btnrecord_click, read in a loop by _freq_detect, and stopped and
 * released by _rec_ended or _activity_pause.
 */
public static stevel05.audiorecord.AudioRecording _audiorecorder = null;
public static anywheresoftware.b4a.agraham.threading.Threading _tinput = null;
/**
 * Base brightness, set from the custom seek bar value plus 2 and added to every audio-driven
 * level.
 */
public static int _intensity = 0;
/**
 * Milliseconds that _waitmillis busy-waits between the on packet and the value packet; read from
 * the wait preference on each resume.
 */
public static int _udpdelay = 0;
public static int _initialangle = 0;
/**
 * Knob angle in degrees; _angleatpoint yields values from -180 to 180, with 0 at the top.
 */
public static int _rotationangle = 0;
public static int _knobtouchangle = 0;
public static int _hue = 0;
public static boolean _helpshown = false;
/**
 * Current help page, valid from 1 to _pagecount (4); _showpage treats any other value as closing
 * the help panel.
 */
public static int _pageindex = 0;
public static int _pagecount = 0;
/**
 * Instance fields belong to one activity instance and are recreated by _globals each time
 * activity_create runs.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public uk.co.martinpearman.b4a.content.res.Resources _resources = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonon = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgon = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonwhite = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgwhite = null;
public mbvseekbar _intensityseekbar = null;
public flm.b4a.bitmapplus.BitmapPlus _bitmaphelper = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _knobbitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _knobbitmapcopy = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _knobbackground = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _knobimage = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrecord = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgrecord = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbfreqmin = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbfreqmax = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbfilter = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbgain = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbsensitivity = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _sbvolume = null;
public uk.co.martinpearman.b4a.webkit.FlingableWebView _webview = null;
public uk.co.martinpearman.b4a.webkit.DefaultWebViewClient _webviewclient = null;
public anywheresoftware.b4a.objects.PanelWrapper _helppanel = null;
public anywheresoftware.b4a.objects.Timer _timer = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
public resourcemanager _resourcemanager = null;
public starter _starter = null;

     /**
      * Cached results of subExists, null until the first key event looks them up.
      */
     private Boolean onKeySubExist = null;
     private Boolean onKeyUpSubExist = null;
@Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	    // A registered hook that returns true consumes the key before any sub sees it.
	    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
	        return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is posted to the handler and reported as handled
			// right away; runDirectly then decides, and finishes the activity itself if the sub
			// declines.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously, and a false result falls through to the
				// default handling.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);			
	}
@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result, from a sub that returns nothing, counts as consumed, the same as
			// true.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                  return true;
		}
		return super.onKeyUp(keyCode, event);
	}
 /**
  * Raises activity_keypress either inline or later through the handler, with the key code stored
  * in the field for the posted case.
  */
 private class HandleKeyDelayed implements Runnable {
	 int keyCode;
	 public void run() {
		 runDirectly(keyCode);
	 }
	 public boolean runDirectly(int keyCode) {
		 // Null or true consumes the key; false on back calls finish, because the posted path has
		 // already told the system that the key was handled.
		 Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
	 }
	 
 }
    @Override

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first instance in a process creates processBA from the application context and
        // records the display density used to scale layouts.
        if (isFirst) {
    		processBA = new BA(this.getApplicationContext(), null, null, "com.example.ebulbMusic", "com.example.ebulbMusic.main");
    		processBA.loadHtSubs(this.getClass());
    	    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
    	    BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// A paused earlier instance that differs from this one is finished so that two main
			// screens never coexist.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Drops the reference to the old activity context until afterFirstLayout installs this
        // instance's one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is passed to the starter helper as well, and it is posted here after 5
        // ms only when the helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then pins the measured size into its
	 * layout params and runs afterFirstLayout once; it stops if already done or if no instance is
	 * current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance replaced while waiting for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.example.ebulbMusic", "com.example.ebulbMusic.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views created by this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the instance is announced to the shell runtime before any sub runs.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.example.ebulbMusic.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals run once, then _globals recreates the view wrappers that
        // _activity_create uses straight away.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this instance or replaced it, and then no resume is
		// raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection so that the items added in activity_create
        // appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items accumulate in the order they are added and are turned into real menu entries by
		// onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a sub for the home click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no items shows no menu at all.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click raises the lower-cased event name plus _click; for example, AddMenuItem
			// with "Preferences" reaches _preferences_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Hooks can adjust the menu, and the method always reports the menu as shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Holds the lower-cased event name of one menu item and raises its _click event with the item
	 * title as sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class used to identify this module when the sampling thread and the custom seek
     * bar are set up.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the activity's intent so that later reads of the starting intent in
		// activity_resume see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout has run there is no wrapper and no pause event to raise.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is true only when the activity is finishing, which is the flag that
        // _activity_pause uses to stop recording.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
		// From here until onResume no instance is current, and isAnyActivityVisible returns false.
		mostCurrent = null;
        // An instance paused without finishing is remembered so that a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
public void onDestroy() {
    super.onDestroy();
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
    @Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Without activityBA, afterFirstLayout has not run yet and will raise resume itself, so
        // posting here would resume twice.
        if (activityBA != null) { 
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);

	}
    /**
     * The resume event is dropped if another instance became current or a pause happened before
     * the post ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result goes to processBA first; the hook receives only the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and recreates the per-instance wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] o;
        // only the first requested permission is reported
        if (permissions.length > 0)
            o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        else
            o = new Object[] {"", false};
        // Delivered as activity_permissionresult with the permission name and whether it was
        // granted, or an empty name and false when nothing was reported.
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        
    }

/**
 * True only while an instance is current, meaning between its resume and its pause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}

/**
 * Inside the first-time block the sub loads or seeds preferences, opens the UDP socket and sets up
 * the recorder; every call then loads the layout, builds the knob, buttons, menu, help panel and
 * ads, and opens help if the preference asks for it.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
Reflection _rf = null;
mostCurrent._resources.Initialize(Resources.RESOURCE_SOURCE_APPLICATION);
resourcemanager._resources.Initialize(Resources.RESOURCE_SOURCE_APPLICATION);
if (_firsttime) { 
_setuppreferences();
// An empty store means nothing was ever saved, so defaults are written before any key is read.
if (_sp.GetAll().getSize()==0) { 
_setdefaultpreferences();
 };
try {
// Port is stored as text and parsed through a double; an empty or non-numeric value is logged and
// falls back to 8899.
_port = (int)(Double.parseDouble(_sp.GetString("Port")));
 } 
       catch (Exception e39) {
			processBA.setLastException(e39);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
_port = (int) (8899);
 };
// The port is read only in this first-time block, so a changed Port preference takes effect only
// in a new process; incoming packets raise UDP events.
_udpsocket.Initialize(processBA,"UDP",_port,(int) (8000));
_serversocket.GetMyIP();
// With the prefix Rec, the end of the thread is handled by _rec_ended.
_tinput.Initialise(processBA,"Rec");
_audiosource = android.media.MediaRecorder.AudioSource.MIC;
_samplerate = (int) (11025);
_channelconfig = android.media.AudioFormat.CHANNEL_IN_MONO;
_cpa = (int) (1);
_audioformat = android.media.AudioFormat.ENCODING_PCM_16BIT;
_bitspersample = (int) (16);
// A negative size means the recorder rejects this rate, channel and format, which leads to the
// error dialog and finishing the activity.
_buffersize = _audiorecorder.GetMinBufferSize(_samplerate,_channelconfig,_audioformat);
if (_buffersize<0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Buffer error","Buffer error",mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
// The buffer never drops below twice the frame size: with a minimum of 400 it becomes 512, while a
// minimum of 1024 stays 1024.
_buffersize = (int) (anywheresoftware.b4a.keywords.Common.Max(_buffersize,_ifftsize*2));
 };
mostCurrent._activity.LoadLayout("udp",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Sensitivity starts at 1, the same floor that _sbsensitivity_valuechanged keeps, so the peak
// threshold is never zero percent.
mostCurrent._sbsensitivity.setValue((int) (1));
_sensitivity = (int) (1);
// These copy the starting values that the loaded layout gave the sliders.
_gain = mostCurrent._sbgain.getValue();
_filter = mostCurrent._sbfilter.getValue();
_volume = mostCurrent._sbvolume.getValue();
_freqmin = mostCurrent._sbfreqmin.getValue();
_freqmax = mostCurrent._sbfreqmax.getValue();
_selectedindex = (int) (0);
try {
// A localization failure is recorded and ignored, which leaves the layout texts as loaded.
resourcemanager._localizeactivity(mostCurrent.activityBA,mostCurrent._activity);
 } 
       catch (Exception e170) {
			processBA.setLastException(e170);
 };
mostCurrent._interstitialad.Initialize(processBA,"adInterstitial","");
if (_sp.GetBoolean("unlocked")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._interstitialad.LoadAd();
 };
// Two bitmaps of the same image: the copy is rotated while the knob is pressed and moved, and the
// original on release.
mostCurrent._knobbitmap = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rotatknob4.png");
mostCurrent._knobbitmapcopy = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rotatknob4.png");
mostCurrent._knobbackground.Initialize(mostCurrent.activityBA,"");
mostCurrent._knobbackground.setGravity((int) (0));
mostCurrent._knobbackground.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg_color.png").getObject()));
// Centered horizontally at 5% of the height and scaled by density; for example, a 200 px bitmap at
// density 2 on a 1080 px screen gives left 540-200=340 and width 400.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._knobbackground.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._knobbitmap.getWidth()/(double)2*anywheresoftware.b4a.keywords.Common.Density),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._knobbitmap.getWidth()*anywheresoftware.b4a.keywords.Common.Density),(int) (mostCurrent._knobbitmap.getHeight()*anywheresoftware.b4a.keywords.Common.Density));
mostCurrent._knobimage.Initialize(mostCurrent.activityBA,"");
mostCurrent._knobimage.setGravity((int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._knobimage.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._knobbitmap.getWidth()/(double)2*anywheresoftware.b4a.keywords.Common.Density),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._knobbitmap.getWidth()*anywheresoftware.b4a.keywords.Common.Density),(int) (mostCurrent._knobbitmap.getHeight()*anywheresoftware.b4a.keywords.Common.Density));
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rf.Target = (Object)(mostCurrent._knobimage.getObject());
// Touches on the knob image raise Knob_Touch through a reflected touch listener.
_rf.SetOnTouchListener(processBA,"Knob_Touch");
_rotationangle = _initialangle;
mostCurrent._knobimage.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmaphelper.Rotate((android.graphics.Bitmap)(mostCurrent._knobbitmap.getObject()),mostCurrent._knobbitmap.getWidth(),mostCurrent._knobbitmap.getHeight(),_rotationangle,anywheresoftware.b4a.keywords.Common.True)));
// Vertical intensity bar at 85% of the width, 5% from the top, 30 dip wide and 40% of the height
// tall; its changes call _seekbarintensity_click.
mostCurrent._intensityseekbar._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"SeekBarIntensity_Click",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.False,(int) (10),(int) (25),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonon.setTop(mostCurrent._knobbackground.getTop());
mostCurrent._buttonon.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LightOff_bulb_icon_60.png").getObject()));
mostCurrent._buttonon.BringToFront();
mostCurrent._imgon.setTop(mostCurrent._buttonon.getTop());
mostCurrent._imgon.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// The white button is aligned with the bottom edge of the knob background and the on button with
// its top.
mostCurrent._buttonwhite.setTop((int) (mostCurrent._knobbackground.getTop()+mostCurrent._knobbackground.getHeight()-mostCurrent._buttonwhite.getHeight()));
mostCurrent._buttonwhite.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"NoLight_bulb_icon_60.png").getObject()));
mostCurrent._buttonwhite.BringToFront();
mostCurrent._imgwhite.setTop(mostCurrent._buttonwhite.getTop());
mostCurrent._imgwhite.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Index 0 stands for all groups and 1 to 4 for single groups; the index is passed as _num to the
// packet builders.
mostCurrent._spinner1.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"All","1","2","3","4"}));
mostCurrent._spinner1.setTop((int) (mostCurrent._knobbackground.getTop()+mostCurrent._knobbackground.getHeight()/(double)2-mostCurrent._spinner1.getHeight()/(double)2));
mostCurrent._spinner1.setLeft(mostCurrent._buttonon.getLeft());
mostCurrent._spinner1.BringToFront();
// The record button sits at the knob center, and its level bar starts at one third of its height
// along the bottom edge, to be grown by _disp_fft.
mostCurrent._btnrecord.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._btnrecord.getWidth()/(double)2));
mostCurrent._btnrecord.setTop((int) (mostCurrent._knobbackground.getTop()+mostCurrent._knobbackground.getHeight()/(double)2-mostCurrent._btnrecord.getHeight()/(double)2));
mostCurrent._btnrecord.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"micro_icon_128.png").getObject()));
mostCurrent._imgrecord.setLeft(mostCurrent._btnrecord.getLeft());
mostCurrent._imgrecord.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._imgrecord.setHeight((int) (mostCurrent._btnrecord.getHeight()/(double)3));
mostCurrent._imgrecord.setTop((int) (mostCurrent._btnrecord.getTop()+mostCurrent._btnrecord.getHeight()-mostCurrent._imgrecord.getHeight()));
mostCurrent._imgrecord.BringToFront();
mostCurrent._btnrecord.BringToFront();
// The event names give preferences_click, showhelp_click and noadsadvanced_click.
mostCurrent._activity.AddMenuItem(_getstringresource("Preferences"),"Preferences");
mostCurrent._activity.AddMenuItem(_getstringresource("Help"),"ShowHelp");
if (_sp.GetBoolean("unlocked")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.AddMenuItem(_getstringresource("Pro_Version"),"NoAdsAdvanced");
 };
// The help panel covers the whole screen with the web view, starts hidden, and is kept on top of
// the controls.
mostCurrent._helppanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._helppanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._webview.Initialize2(mostCurrent.activityBA,"myW","");
mostCurrent._webviewclient.Initialize(processBA,"DefaultWV");
mostCurrent._webview.SetWebViewClient(mostCurrent._webviewclient.getObject());
mostCurrent._helppanel.AddView((android.view.View)(mostCurrent._webview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._helppanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._webview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._helppanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._helppanel.BringToFront();
// A 200 ms timer that a fling past either end of the help pages enables; its tick closes help.
mostCurrent._timer.Initialize(processBA,"Timer1",(long) (200));
if (_sp.GetBoolean("unlocked")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._bannerad.Initialize(mostCurrent.activityBA,"","");
// A 320x50 dip banner centered at the bottom of the help panel: left is (100% width - 320 dip)/2.
mostCurrent._helppanel.AddView((android.view.View)(mostCurrent._bannerad.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._bannerad.LoadAd();
 };
if (_sp.GetBoolean("help")==anywheresoftware.b4a.keywords.Common.True) { 
_showhelp_click();
 };
return "";
}
/**
 * While the app is not unlocked, every pause releases the recorder and stops the sampling thread;
 * a pause that closes the activity does the same. Each step is wrapped so that one failure does
 * not skip the next.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_sp.GetBoolean("unlocked")==anywheresoftware.b4a.keywords.Common.False) { 
try {
_audiorecorder.release();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
 };
try {
if (_tinput.getRunning()) { 
_tinput.Interrupt();};
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
 };
 };
if (_userclosed) { 
try {
_audiorecorder.release();
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
 };
try {
if (_tinput.getRunning()) { 
_tinput.Interrupt();};
 } 
       catch (Exception e22) {
			processBA.setLastException(e22);
 };
anywheresoftware.b4a.keywords.Common.Log("closing");
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Stopping ...",anywheresoftware.b4a.keywords.Common.False);
 };
// The keep-alive state taken in _activity_resume is released on every pause.
Phone.PhoneWakeState.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _startingintent = null;
// The wait preference must hold a number; it is a list of values from 1 to 40 with default "1".
_udpdelay = (int)(Double.parseDouble(_sp.GetString("wait")));
if (_sp.GetBoolean("alive")==anywheresoftware.b4a.keywords.Common.True) { 
Phone.PhoneWakeState.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
 };
_startingintent = new anywheresoftware.b4a.objects.IntentWrapper();
_startingintent = mostCurrent._activity.GetStartingIntent();
// An intent with a Start extra goes through the record toggle, so it stops sampling if sampling is
// already running; a Stop extra finishes the activity.
if (_startingintent!= null) { 
if (_startingintent.HasExtra("Start")) { 
anywheresoftware.b4a.keywords.Common.Log("starting intent, start Music mode");
_btnrecord_click();
 }else if(_startingintent.HasExtra("Stop")) { 
anywheresoftware.b4a.keywords.Common.Log("stopping intent");
mostCurrent._activity.Finish();
 };
 };
return "";
}
/**
 * Loads the next interstitial right away so that one is ready when help closes again.
 */
public static String  _adinterstitial_adclosed() throws Exception{
mostCurrent._interstitialad.LoadAd();
return "";
}
public static String  _audiorecord_markerreached() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("MRCalled");
return "";
}
public static String  _audiorecord_periodpassed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("PPCalled");
return "";
}
/**
 * Toggles microphone mode: if the thread is running it is interrupted and the level bar reset to
 * one third; otherwise the recorder is initialized and started before the thread, so the first
 * read finds it recording.
 */
public static String  _btnrecord_click() throws Exception{
String _r = "";
if (_tinput.getRunning()) { 
_tinput.Interrupt();
mostCurrent._imgrecord.setHeight((int) (mostCurrent._btnrecord.getHeight()/(double)3));
mostCurrent._imgrecord.setTop((int) (mostCurrent._btnrecord.getTop()+mostCurrent._btnrecord.getHeight()-mostCurrent._imgrecord.getHeight()));
_r = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
_lighton = anywheresoftware.b4a.keywords.Common.True;
_audiorecorder.Initialize(processBA,_audiosource,_samplerate,_channelconfig,_audioformat,_buffersize);
_audiorecorder.StartRecording();
_tinput.Start(main.getObject(),"Freq_Detect",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_r = "";
 };
return _r;
}
/**
 * Toggles the light of the selected group; turning it off also stops the sampling thread, and
 * turning it on colors the swatch from the knob angle.
 */
public static String  _buttonon_click() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
float[] _hsv = null;
if (_lighton==anywheresoftware.b4a.keywords.Common.True) { 
_lighton = anywheresoftware.b4a.keywords.Common.False;
_rgbw_color_led_off(mostCurrent._spinner1.getSelectedIndex(),_sp.GetString("IP"));
mostCurrent._imgon.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._buttonon.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LightOff_bulb_icon_60.png").getObject()));
if (_tinput.getRunning()) { 
_tinput.Interrupt();};
 }else {
_lighton = anywheresoftware.b4a.keywords.Common.True;
_rgbw_color_led_on(mostCurrent._spinner1.getSelectedIndex(),_sp.GetString("IP"));
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_hsv = new float[(int) (3)];
// Hue is (180 - angle + 56) % 360; angle 0 gives 236 and angle 90 gives 146, and the knob range
// from -180 to 180 keeps the value from 56 to 416 before the modulo.
_hsv[(int) (0)] = (float) ((180-_rotationangle+56)%360);
_hsv[(int) (1)] = (float) (100);
_hsv[(int) (2)] = (float) (100);
mostCurrent._imgon.setColor((int)(BA.ObjectToNumber(_rf.RunStaticMethod("android.graphics.Color","HSVToColor",new Object[]{(Object)(255),(Object)(_hsv)},new String[]{"java.lang.int","[F"}))));
mostCurrent._buttonon.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Light_bulb_icon_60.png").getObject()));
 };
return "";
}
/**
 * Sends the white command to the selected group and shows the light as on with a white swatch.
 */
public static String  _buttonwhite_click() throws Exception{
_set_color_white(mostCurrent._spinner1.getSelectedIndex(),_sp.GetString("IP"));
mostCurrent._imgon.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lighton = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._buttonon.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Light_bulb_icon_60.png").getObject()));
return "";
}
/**
 * Runs on the sampling thread after _findpeakfrequency. It turns the peak value and raw level into
 * a color and a brightness, then sends one of the two, in turn, on each frame.
 */
public static String  _calc_val() throws Exception{
// Rescales from the 127-bin base: a peak value of 64 becomes 64/127*256, about 129.
_weightedsum = _weightedsum/(double)(_ihalffftsize-1)*256;
// A weighted average with weight _filter: filter 0 passes values through, while filter 3, previous
// 100 and new 129 give floor(429/4)=107.
_smoothedlevel = (int) (anywheresoftware.b4a.keywords.Common.Floor((_filter*_smoothedlevel+_weightedsum)/(double)(_filter+1)));
if (_smoothedlevel>0) { 
// Offsets the knob hue by gain percent of the level; hue 50, gain 100 and level 107 give 157.
_colorvalue = (int) ((_hue+_gain/(double)100*_smoothedlevel)%256);
 };
// Brightness capped at 25; intensity 10, volume 100 and a mean sample of 3277 give
// 10+3277*25/16384, about 15.
_level = (int) (anywheresoftware.b4a.keywords.Common.Min(25,anywheresoftware.b4a.keywords.Common.Floor(_intensity+_volume/(double)100*_level*25/(double)16384)));
// brightness and color are sent alternately
_toggle = (int) ((_toggle+1)%2);
if (_toggle==0) { 
_set_brightness(_selectedindex,_sp.GetString("IP"),_level);
 }else {
_set_color(_selectedindex,_sp.GetString("IP"),_colorvalue);
 };
return "";
}
/**
 * Sets the knob angle to the absolute angle of the touch point, not to an offset from where the
 * drag began.
 */
public static String  _setknobangle(float _x,float _y) throws Exception{
_rotationangle = (int) (_angleatpoint(_x,_y));
return "";
}
/**
 * First-run values; IP stays empty until the user sets it, and Port is left to the fallback in
 * _activity_create.
 */
public static String  _setdefaultpreferences() throws Exception{
_sp.SetString("IP","");
_sp.SetString("wait","1");
_sp.SetBoolean("help",anywheresoftware.b4a.keywords.Common.True);
_sp.SetBoolean("alive",anywheresoftware.b4a.keywords.Common.True);
_sp.SetBoolean("unlocked",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The keys must match the reads elsewhere: IP, Port and wait are read as strings, help and alive
 * as booleans.
 */
public static String  _setuppreferences() throws Exception{
anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper _p1 = null;
anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper _p2 = null;
_psw.Initialize("preferences","");
_p1 = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper();
_p2 = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper();
_p1.Initialize(_getstringresource("Network"));
_p1.AddEditText("IP",_getstringresource("WifiController_IP_address"),"","");
_p1.AddEditText("Port",_getstringresource("UDP_port"),"","8899");
_p1.AddList("wait",_getstringresource("UDP_delay"),_getstringresource("increase_delay_if_WifiController_freezes"),"1",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1","2","4","10","20","40"}));
_p2.Initialize(_getstringresource("Help"));
_p2.AddCheckBox("help",_getstringresource("Show_help"),_getstringresource("check_to_allow_help_at_startup"),anywheresoftware.b4a.keywords.Common.True);
_p2.AddCheckBox("alive",_getstringresource("keep_screen_on"),_getstringresource("check_to_prevent_lockscreen"),anywheresoftware.b4a.keywords.Common.True);
_psw.AddPreferenceCategory(_p1);
_psw.AddPreferenceCategory(_p2);
return "";
}
public static String  _defaultwv_receivederror(uk.co.martinpearman.b4a.webkit.FlingableWebView _webview,int _errorcode,String _description,String _failingurl) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("error"+_description);
return "";
}
public static String  _defaultwv_receivedsslerror(uk.co.martinpearman.b4a.webkit.FlingableWebView _webview,uk.co.martinpearman.b4a.webkit.SslErrorHandler _sslerrorhandler,uk.co.martinpearman.b4a.net.http.SslError _sslerror) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("error");
return "";
}
/**
 * Runs on the GUI thread, called from the sampling loop through RunOnGuiThread; it recolors the
 * swatch and resizes the level bar without redrawing the knob.
 */
public static String  _disp_fft() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
float[] _hsv = null;
if (_smoothedlevel>0) { 
// Maps the color value back to an angle: 128 gives -180, so the swatch hue becomes
// (180+180+56)%360=56.
_rotationangle = (int) ((_colorvalue-128)*360/(double)255-180);
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_hsv = new float[(int) (3)];
_hsv[(int) (0)] = (float) ((180-_rotationangle+56)%360);
_hsv[(int) (1)] = (float) (100);
_hsv[(int) (2)] = (float) (100);
mostCurrent._imgon.setColor((int)(BA.ObjectToNumber(_rf.RunStaticMethod("android.graphics.Color","HSVToColor",new Object[]{(Object)(255),(Object)(_hsv)},new String[]{"java.lang.int","[F"}))));
 };
try {
// The bar spans from half to full button height; with a 120 px button and level 15 it is 60+36=96
// px, anchored to the bottom.
mostCurrent._imgrecord.setHeight((int) (mostCurrent._btnrecord.getHeight()/(double)2+mostCurrent._btnrecord.getHeight()/(double)2*_level/(double)25));
mostCurrent._imgrecord.setTop((int) (mostCurrent._btnrecord.getTop()+mostCurrent._btnrecord.getHeight()-mostCurrent._imgrecord.getHeight()));
 } 
       catch (Exception e28) {
			processBA.setLastException(e28);
 };
return "";
}
/**
 * Pages 1 to 4 load the matching asset page; any other index resets to 1, hides help and, if the
 * app is still locked, shows a ready interstitial.
 */
public static String  _showpage() throws Exception{
switch (_pageindex) {
case 1: case 2: case 3: case 4:
mostCurrent._webview.LoadUrl("file:///android_asset/index"+BA.NumberToString(_pageindex)+".html");
 break;
default:
_pageindex = (int) (1);
mostCurrent._helppanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_sp.GetBoolean("unlocked")==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._interstitialad.getReady()) { 
mostCurrent._interstitialad.Show();
 };
 };
 break;
}
;
return "";
}
/**
 * Body of the sampling thread: it loops reading a block, stopping when interrupted, then computes
 * level and spectrum, runs the peak search and value computation, and posts _disp_fft. An
 * exception ends the loop and is only recorded.
 */
public static String  _freq_detect() throws Exception{
short[] _buffer = null;
short[] _ns = null;
int _nb = 0;
int _i = 0;
try {
if (_audiorecorder.GetRecordingState()==android.media.AudioRecord.RECORDSTATE_RECORDING) { 
anywheresoftware.b4a.keywords.Common.Log("Start Recording");
 };
_buffer = new short[_ifftsize];
_samples = new double[_ifftsize];
anywheresoftware.b4a.keywords.Common.Log("Sampling...");
while (true) {
// Interruption is checked only after a read returns, so a stop takes effect at the next block.
_ns = _audiorecorder.ReadShort((int) (0),_buffersize);
if (_tinput.getIsInterrupted()) {
if (_audiorecorder.GetRecordingState()==android.media.AudioRecord.RECORDSTATE_STOPPED) { 
anywheresoftware.b4a.keywords.Common.Log("Stop Recording");
 };
return "";
 };
_nb = 0;
// Only the first 256 samples of each block are used; the loop expects the read to return at least
// that many, and the buffer size is at least twice that.
for (_i = 0; _i <= _ifftsize-1; _i++) {
_samples[_i] = _ns[_i];
_nb = (int) (_nb+anywheresoftware.b4a.keywords.Common.Abs(_ns[_i]));
}
// Mean absolute sample; 256 samples whose absolute values sum to 838912 give 3277.
_level = (int) ((_nb/(double)_ifftsize));
_fft.Transform2(_samples,_spectrumreal,_spectrumimag);
_amplitudes = _fft.ToAmplitude(_spectrumreal,_spectrumimag);
_findpeakfrequency();
_calc_val();
try {
_tinput.RunOnGuiThread("Disp_FFT",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e84) {
			processBA.setLastException(e84);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 }
 } 
       catch (Exception e97) {
			processBA.setLastException(e97);
 };
return "";
}
/**
 * With the knob center as origin, top gives 0, right 90, bottom 180 and left -90, so angles grow
 * clockwise within -180 to 180.
 */
public static float  _angleatpoint(float _x,float _y) throws Exception{
// angle in degrees of the point relative to the knob's centre
return (float) (anywheresoftware.b4a.keywords.Common.ATan2(-((float) (mostCurrent._knobimage.getWidth()/(double)2-_x)),-((float) (_y-mostCurrent._knobimage.getHeight()/(double)2)))/Math.PI*180);
}
/**
 * Runs on every activity creation and resets the per-instance views, brightness 10, delay 1, the
 * knob angles, the hue and the help page to 1 of 4.
 */
public static String  _globals() throws Exception{
mostCurrent._resources = new uk.co.martinpearman.b4a.content.res.Resources();
mostCurrent._buttonon = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._buttonwhite = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgwhite = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._intensityseekbar = new mbvseekbar();
_intensity = (int) (10);
_udpdelay = (int) (1);
mostCurrent._bitmaphelper = new flm.b4a.bitmapplus.BitmapPlus();
mostCurrent._knobbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._knobbitmapcopy = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._knobbackground = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._knobimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_initialangle = (int) (0);
_rotationangle = (int) (0);
_knobtouchangle = (int) (0);
_hue = (int) (0);
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btnrecord = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgrecord = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sbfreqmin = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._sbfreqmax = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._sbfilter = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._sbgain = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._sbsensitivity = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._sbvolume = new anywheresoftware.b4a.objects.SeekBarWrapper();
_helpshown = anywheresoftware.b4a.keywords.Common.False;
_pageindex = (int) (1);
_pagecount = (int) (4);
mostCurrent._webview = new uk.co.martinpearman.b4a.webkit.FlingableWebView();
mostCurrent._webviewclient = new uk.co.martinpearman.b4a.webkit.DefaultWebViewClient();
mostCurrent._helppanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._timer = new anywheresoftware.b4a.objects.Timer();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._interstitialad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
/**
 * Only an explicit Yes keeps help at startup; No or dismissing the dialog turns it off.
 */
public static String  _askshowhelpnexttime() throws Exception{
int _resulta = 0;
_resulta = anywheresoftware.b4a.keywords.Common.Msgbox2(_getstringresource("Show_Help_next_time"),"",_getstringresource("Yes"),"",_getstringresource("No"),(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_resulta==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_sp.SetBoolean("help",anywheresoftware.b4a.keywords.Common.True);
 }else {
_sp.SetBoolean("help",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Press redraws the copy at the current angle, move follows the finger and sends the new color,
 * and release redraws the original. Returning true keeps the move events coming.
 */
public static boolean  _knob_touch(Object _vw,int _eventtype,float _x,float _y,Object _motionevent) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
float[] _hsv = null;
switch (_eventtype) {
case android.view.MotionEvent.ACTION_UP:
mostCurrent._knobimage.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmaphelper.Rotate((android.graphics.Bitmap)(mostCurrent._knobbitmap.getObject()),mostCurrent._knobbitmap.getWidth(),mostCurrent._knobbitmap.getHeight(),_rotationangle,anywheresoftware.b4a.keywords.Common.True)));
 break;
case android.view.MotionEvent.ACTION_DOWN:
_knobtouchangle = (int) (_angleatpoint(_x,_y));
mostCurrent._knobimage.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmaphelper.Rotate((android.graphics.Bitmap)(mostCurrent._knobbitmapcopy.getObject()),mostCurrent._knobbitmapcopy.getWidth(),mostCurrent._knobbitmapcopy.getHeight(),_rotationangle,anywheresoftware.b4a.keywords.Common.True)));
 break;
case android.view.MotionEvent.ACTION_MOVE:
_setknobangle(_x,_y);
mostCurrent._knobimage.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmaphelper.Rotate((android.graphics.Bitmap)(mostCurrent._knobbitmapcopy.getObject()),mostCurrent._knobbitmapcopy.getWidth(),mostCurrent._knobbitmapcopy.getHeight(),_rotationangle,anywheresoftware.b4a.keywords.Common.True)));
// Angle to color byte: 0 gives (128+127.5)%255, which is 0, -180 gives 128, and 90 gives
// 319.25%255, which is 64.
_hue = (int) ((128+((_rotationangle+180)*255/(double)360))%255);
// Each move sends two packets and busy-waits the UDP delay on the GUI thread.
_set_color(mostCurrent._spinner1.getSelectedIndex(),_sp.GetString("IP"),_hue);
_lighton = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._buttonon.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Light_bulb_icon_60.png").getObject()));
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_hsv = new float[(int) (3)];
_hsv[(int) (0)] = (float) ((180-_rotationangle+56)%360);
_hsv[(int) (1)] = (float) (100);
_hsv[(int) (2)] = (float) (100);
mostCurrent._imgon.setColor((int)(BA.ObjectToNumber(_rf.RunStaticMethod("android.graphics.Color","HSVToColor",new Object[]{(Object)(255),(Object)(_hsv)},new String[]{"java.lang.int","[F"}))));
 break;
}
;
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Marks owned products as loaded and sets unlocked when a purchase of noads_advanced has state 0;
 * this sub never clears unlocked.
 */
public static String  _licmanager_ownedproducts(boolean _success,anywheresoftware.b4a.objects.collections.Map _purchases) throws Exception{
BA.IterableList _values = null;
int _count = 0;
int _i = 0;
BillingManager3.Prchase _item = null;
anywheresoftware.b4a.keywords.Common.Log("OwnedProducts : "+BA.ObjectToString(_success));
_isownedloaded = anywheresoftware.b4a.keywords.Common.True;
if (_success) { 
anywheresoftware.b4a.keywords.Common.Log("purchases : "+BA.ObjectToString(_purchases));
_values = _purchases.Values();
_count = _values.getSize();
for (_i = 0; _i < _count; _i++) {
_item = (BillingManager3.Prchase)(_values.Get(_i));
anywheresoftware.b4a.keywords.Common.Log(_item.getProductId()+", Purchased? "+BA.ObjectToString((_item.getPurchaseState()==0)));
if (_item.getProductId().equals("noads_advanced") && _item.getPurchaseState()==0) { 
_sp.SetBoolean("unlocked",anywheresoftware.b4a.keywords.Common.True);
 };
 }
 };
return "";
}
public static String  _licmanager_purchasecompleted(boolean _success,BillingManager3.Prchase _userdata) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("purchase completed "+BA.ObjectToString(_userdata)+" "+BA.ObjectToString(_success));
if (_success) { 
// A successful purchase triggers a fresh owned-products query, and _licmanager_ownedproducts sets
// unlocked from its result.
starter._licmanager.GetOwnedProducts(processBA);
 };
return "";
}
/**
 * Looks the name up as a string resource of the app package; if that fails, the name itself is
 * returned, so a missing "Help" shows as Help.
 */
public static String  _getstringresource(String _id) throws Exception{
try {
_id = mostCurrent._resources.GetString(mostCurrent._resources.GetIdentifier(_id,"string",Resources.getPackageName()));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
 };
return _id;
}
/**
 * A leftward fling faster than a quarter of the width moves to the next page and a rightward one
 * to the previous; at 1080 px the threshold is 270. Leaving the range from 1 to 4 starts the
 * closing timer.
 */
public static boolean  _myw_fling(float _xvelocity,float _yvelocity,float _originxrelativetoview,float _originyrelativetoview) throws Exception{
if (_xvelocity<-mostCurrent._activity.getWidth()/(double)4) { 
_pageindex = (int) (_pageindex+1);
 };
if (_xvelocity>mostCurrent._activity.getWidth()/(double)4) { 
_pageindex = (int) (_pageindex-1);
 };
if (_pageindex<1 || _pageindex>_pagecount) { 
mostCurrent._timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
if (anywheresoftware.b4a.keywords.Common.Abs(_xvelocity)>mostCurrent._activity.getWidth()/(double)4) { 
_showpage();};
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Asks for confirmation and starts the noads_advanced purchase only when the app is not yet
 * unlocked.
 */
public static String  _noadsadvanced_click() throws Exception{
int _resultp = 0;
try {
if (_sp.GetBoolean("unlocked")==anywheresoftware.b4a.keywords.Common.False) { 
_resultp = anywheresoftware.b4a.keywords.Common.Msgbox2(_getstringresource("Pro_Version_features"),"",_getstringresource("Yes"),"",_getstringresource("No"),(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_resultp==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
starter._licmanager.RequestPayment(processBA,"noads_advanced","inapp","Pro Version");
 };
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * The threshold is the sensitivity percent of the largest of the 128 amplitudes. The mean index of
 * bins above it between _freqmin and _freqmax is scaled by 255/128; both bounds must be valid
 * indices from 0 to 127.
 */
public static String  _findpeakfrequency() throws Exception{
int _f = 0;
try {
_maxamplitude = 0;
_weightedsum = 0;
for (_f = 0; _f <= _ihalffftsize-1; _f++) {
_maxamplitude = anywheresoftware.b4a.keywords.Common.Max(_maxamplitude,_amplitudes[_f]);
}
_threshold = _sensitivity/(double)100*_maxamplitude;
_weightedsum = 0;
_peakcount = 0;
// average index of the bins above the threshold within the selected range
for (_f = _freqmin; _f <= _freqmax; _f++) {
if (_amplitudes[_f]>_threshold) { 
_weightedsum = _weightedsum+_f;
_peakcount = _peakcount+1;
 };
 }
// Bins 10, 20 and 30 above the threshold give floor(1.992*60/3)=39; with no bin above it, the
// divisor of 1 yields 0.
_weightedsum = anywheresoftware.b4a.keywords.Common.Floor((255/(double)_ihalffftsize)*_weightedsum/anywheresoftware.b4a.keywords.Common.Max(_peakcount,1));
return "";
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
 };
return "";
}
/**
 * Settings saved there are read later: wait on the next resume, IP on each send, and Port only at
 * the first create of a process.
 */
public static String  _preferences_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_psw.CreateIntent());
return "";
}
/**
 * Exceptions from the module initializers are rethrown unchecked, so a failure stops the activity
 * creation.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
        processGlobalsRun = true;
        try {
            _process_globals();
            resourcemanager._process_globals();
            starter._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Fixes the frame at 256 samples, sizes the spectrum buffers to match, and creates the shared
 * socket, preferences, recorder and thread objects.
 */
public static String  _process_globals() throws Exception{
_udpsocket = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket();
_serversocket = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_port = 0;
_ifftsize = (int) (256);
_ihalffftsize = (int) (_ifftsize/(double)2);
_samples = new double[_ifftsize];
_fft = new anywheresoftware.b4a.agraham.fft.FFT();
_spectrumreal = new double[_ihalffftsize+1];
_spectrumimag = new double[_ihalffftsize+1];
_amplitudes = new double[_ihalffftsize];
_maxamplitude = 0;
_threshold = 1;
_decayratio = 0.6;
_valuelist = new anywheresoftware.b4a.objects.collections.List();
_weightedsum = 0;
_smoothedlevel = 0;
_peakcount = 0;
_lighton = anywheresoftware.b4a.keywords.Common.False;
_sensitivity = 0;
_freqmin = 0;
_freqmax = 0;
_filter = 0;
_gain = 0;
_volume = 0;
_level = 0;
_colorvalue = 0;
_selectedindex = 0;
_toggle = 0;
_sp = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_psw = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper();
_isownedloaded = anywheresoftware.b4a.keywords.Common.False;
_buffersize = 0;
_samplerate = 0;
_channelconfig = 0;
_audioformat = 0;
_audiosource = 0;
_cpa = 0;
_bitspersample = 0;
_ledmode = 0;
_audiorecorder = new stevel05.audiorecord.AudioRecording();
_tinput = new anywheresoftware.b4a.agraham.threading.Threading();
return "";
}
/**
 * Runs when the sampling thread ends; it stops and releases the recorder so that the next record
 * click initializes a new one.
 */
public static String  _rec_ended(boolean _iserror,String _location) throws Exception{
try {
_audiorecorder.Stop();
_audiorecorder.release();
anywheresoftware.b4a.keywords.Common.Log("AR state: "+BA.NumberToString(_audiorecorder.GetRecordingState()));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
 };
return "";
}
/**
 * Starts the same purchase as the Pro menu item, without the confirmation dialog.
 */
public static String  _requestadvancedpurchase() throws Exception{
try {
starter._licmanager.RequestPayment(processBA,"noads_advanced","inapp","buying advanced features");
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Three-byte packet whose first byte is a base plus twice the group, with a fixed last byte; group
 * 3 gives 0x44+6=0x4A, and group 0 uses 0x41.
 */
public static String  _rgbw_color_led_off(int _num,String _destip) throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _pout = null;
byte[] _data = null;
_pout = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
_data = new byte[3];
if (_num==0) { 
_data[0] = (byte) (((int) (0x41)+_num*2));
 }else {
_data[0] = (byte) (((int) (0x44)+_num*2));
 };
_data[1] = (byte) (0x00);
_data[2] = (byte) (0x55);
_pout.Initialize(_data,_destip,_port);
_udpsocket.Send(_pout);
return "";
}
/**
 * Same layout as the off packet; group 0 uses 0x42 and group 2 gives 0x43+4=0x47.
 */
public static String  _rgbw_color_led_on(int _num,String _destip) throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _pout = null;
byte[] _data = null;
_pout = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
_data = new byte[3];
if (_num==0) { 
_data[0] = (byte) (((int) (0x42)+_num*2));
 }else {
_data[0] = (byte) (((int) (0x43)+_num*2));
 };
_data[1] = (byte) (0x00);
_data[2] = (byte) (0x55);
_pout.Initialize(_data,_destip,_port);
_udpsocket.Send(_pout);
return "";
}
public static String  _sbfilter_valuechanged(int _value,boolean _userchanged) throws Exception{
_filter = mostCurrent._sbfilter.getValue();
return "";
}
/**
 * Keeps min at or below max by pulling min down: with min 50 and max moved to 40, min becomes 40.
 */
public static String  _sbfreqmax_valuechanged(int _value,boolean _userchanged) throws Exception{
if (mostCurrent._sbfreqmin.getValue()>mostCurrent._sbfreqmax.getValue()) { 
mostCurrent._sbfreqmin.setValue(mostCurrent._sbfreqmax.getValue());
 };
_freqmin = mostCurrent._sbfreqmin.getValue();
_freqmax = mostCurrent._sbfreqmax.getValue();
return "";
}
/**
 * The mirror rule: raising min above max pushes max up to match.
 */
public static String  _sbfreqmin_valuechanged(int _value,boolean _userchanged) throws Exception{
if (mostCurrent._sbfreqmax.getValue()<mostCurrent._sbfreqmin.getValue()) { 
mostCurrent._sbfreqmax.setValue(mostCurrent._sbfreqmin.getValue());
 };
_freqmin = mostCurrent._sbfreqmin.getValue();
_freqmax = mostCurrent._sbfreqmax.getValue();
return "";
}
public static String  _sbgain_valuechanged(int _value,boolean _userchanged) throws Exception{
_gain = mostCurrent._sbgain.getValue();
return "";
}
/**
 * A value of 0 is pushed back to 1, so the threshold stays at least 1% of the peak.
 */
public static String  _sbsensitivity_valuechanged(int _value,boolean _userchanged) throws Exception{
if (mostCurrent._sbsensitivity.getValue()==0) { 
mostCurrent._sbsensitivity.setValue((int) (1));
 };
_sensitivity = mostCurrent._sbsensitivity.getValue();
return "";
}
public static String  _sbvolume_valuechanged(int _value,boolean _userchanged) throws Exception{
_volume = mostCurrent._sbvolume.getValue();
return "";
}
/**
 * The bar reports text; "10" becomes brightness 12, which is sent at once to the selected group.
 */
public static String  _seekbarintensity_click(String _value) throws Exception{
_intensity = (int) ((Double.parseDouble(_value)+2));
_set_brightness(mostCurrent._spinner1.getSelectedIndex(),_sp.GetString("IP"),_intensity);
return "";
}
/**
 * Sends the group's on packet, waits the UDP delay, then sends the value packet; values above 127
 * keep their low 8 bits in the byte cast.
 */
public static String  _set_brightness(int _num,String _destip,int _bright) throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _pout = null;
_rgbw_color_led_on(_num,_destip);
_waitmillis(_udpdelay);
_pout = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
_pout.Initialize(new byte[]{(byte) (0x4e),(byte) (_bright),(byte) (0x55)},_destip,_port);
_udpsocket.Send(_pout);
return "";
}
/**
 * Same sequence as _set_brightness with a color byte; 200 is sent as the byte with bits 0xC8.
 */
public static String  _set_color(int _num,String _destip,int _colorval) throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _pout = null;
_rgbw_color_led_on(_num,_destip);
_waitmillis(_udpdelay);
_pout = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
_pout.Initialize(new byte[]{(byte) (0x40),(byte) (_colorval),(byte) (0x55)},_destip,_port);
_udpsocket.Send(_pout);
return "";
}
/**
 * After the on packet and the delay, sends a group-specific byte: group 0 gives 0xC2 and group 1
 * gives 0xC3+2=0xC5.
 */
public static String  _set_color_white(int _num,String _destip) throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _pout = null;
byte[] _data = null;
_rgbw_color_led_on(_num,_destip);
_waitmillis(_udpdelay);
_pout = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
_data = new byte[3];
if (_num==0) { 
_data[0] = (byte) (((int) (0xc2)+_num*2));
 }else {
_data[0] = (byte) (((int) (0xc3)+_num*2));
 };
_data[1] = (byte) (0x00);
_data[2] = (byte) (0x55);
_pout.Initialize(_data,_destip,_port);
_udpsocket.Send(_pout);
return "";
}
/**
 * Always starts from the current page index, which _showpage resets to 1 on close.
 */
public static String  _showhelp_click() throws Exception{
_helpshown = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._helppanel.BringToFront();
mostCurrent._helppanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_showpage();
return "";
}
/**
 * Only the audio path reads this copy; the buttons and the knob read the spinner at click time.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
_selectedindex = mostCurrent._spinner1.getSelectedIndex();
return "";
}
/**
 * Disables itself so that it fires once, asks about help at the next start, then closes help
 * through the index-0 branch of _showpage.
 */
public static String  _timer1_tick() throws Exception{
mostCurrent._timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_askshowhelpnexttime();
_pageindex = (int) (0);
_showpage();
return "";
}
public static String  _udp_packetarrived(anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _p) throws Exception{
// Decodes the payload as UTF-8 text.
anywheresoftware.b4a.keywords.Common.BytesToString(_p.getData(),_p.getOffset(),_p.getLength(),"UTF8");
return "";
}
/**
 * Blocks the calling thread, the GUI thread for the buttons and the knob and the sampling thread
 * for audio; the loop reads the clock at least once, because _current starts at 0.
 */
public static String  _waitmillis(long _millis) throws Exception{
long _current = 0L;
long _start = 0L;
_start = DateTime.getNow();
// busy wait; stops early if reading the clock fails
while (_current<_start+_millis) {
try {
_current = DateTime.getNow();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
break;
 };
 }
;
return "";
}
}
