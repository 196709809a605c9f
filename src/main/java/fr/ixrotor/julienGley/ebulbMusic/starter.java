/*
 * Runs the app's starter service and routes Android service callbacks into the event subs at the
 * bottom of the class through the static processBA. onCreate builds processBA once per process,
 * runs main's process globals, then raises service_create. Each start goes to handleStart, which
 * raises service_start with the intent, or is parked in StarterHelper.waitForLayout to be posted
 * later. The event subs set up an in-app billing manager and analytics. The billing callbacks
 * request owned products and, when "noads_advanced" is purchased, store an "unlocked" flag through
 * main's _sp.
 */
package fr.ixrotor.julienGley.ebulbMusic;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends android.app.Service{
	/**
	 * Turns any broadcast into a start of this service, carrying the received intent as the
	 * "b4a_internal_intent" extra so handleStart can pass the broadcast itself to service_start.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            Intent in = new Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
		}

    }
    /**
     * Set in onCreate and cleared in onDestroy; the owned-products callback reaches main through
     * it.
     */
    static starter mostCurrent;
	/**
	 * Static so it outlives the service instance; the null check in onCreate makes the setup below
	 * run once per process.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "fr.ixrotor.julienGley.ebulbMusic", "fr.ixrotor.julienGley.ebulbMusic.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Reflection finds main by package name, and any failure is rethrown unchecked, so
                // the service fails to create instead of running without globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // This fills the sub table that handleStart reads service_start from.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "fr.ixrotor.julienGley.ebulbMusic.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // a start that arrived before the layout was ready is run now
        if (ServiceHelper.StarterHelper.waitForLayout != null) {
            // Posting to the main handler runs the deferred start after onCreate returns, and
            // clearing the field keeps it from running twice.
            BA.handler.post(ServiceHelper.StarterHelper.waitForLayout);
            ServiceHelper.StarterHelper.waitForLayout = null;
        }
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Older entry point; it forwards with zero flags and a zero start id.
		onStartCommand(intent, 0, 0);
	}
    @Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When StarterHelper says the start cannot run yet, the intent is captured in a runnable
		// that raises service_create and then the start.
		if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
            handleStart(intent);
        }
		else {
			ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                }
            };
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: Android does not recreate the service after killing it unless new
		// starts are pending.
		return android.app.Service.START_NOT_STICKY;
	}
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent is passed only when service_start declares a parameter; with a null
    		// intent the wrapper is passed uninitialized.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    				    iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    				    iw.setObject(intent);
    			}
                processBA.raiseEvent(null, "service_start", iw);
    		}
            else {
                processBA.raiseEvent(null, "service_start");
            }
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
    	// The event is raised while processBA.service still points here; only after that is the
    	// service cleared and processBA marked paused.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public fr.ixrotor.julienGley.ebulbMusic.main _main = null;
public fr.ixrotor.julienGley.ebulbMusic.resourcemanager _resourcemanager = null;
public static anywheresoftware.b4a.inappbilling3.BillingManager3 _licmanager = null;
public static String _base64key = "";
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
/**
 * Returns true for every error.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
public static String  _licmanager_billingsupported(boolean _success,String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_success)+", "+_errorcode);
anywheresoftware.b4a.keywords.Common.Log("Subscriptions supported: "+BA.ObjectToString(_licmanager.getSubscriptionsSupported()));
if (_success) { 
try { 
// Owned products arrive later in _licmanager_ownedproducts; an exception here is recorded as
// LastException and logged, not rethrown.
_licmanager.GetOwnedProducts(processBA);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
 };
return "";
}
public static String  _licmanager_ownedproducts(boolean _success,anywheresoftware.b4a.objects.collections.Map _purchases) throws Exception{
anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase _purchase = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
anywheresoftware.b4a.keywords.Common.Log("OwnedProducts : "+BA.ObjectToString(_success));
if (_success) { 
anywheresoftware.b4a.keywords.Common.Log("purchases : "+BA.ObjectToString(_purchases));
group2 = _purchases.Values();
index2 = 0;
groupLen2 = group2.getSize();
for (; index2 < groupLen2;index2++){
_purchase = (anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase)(group2.Get(index2));
// a purchase state of 0 means purchased
anywheresoftware.b4a.keywords.Common.Log(_purchase.getProductId()+", Purchased? "+BA.ObjectToString(Boolean.valueOf(_purchase.getPurchaseState()==0)));
// Only ever sets the flag to true; nothing here resets it when the product is absent.
if ((_purchase.getProductId()).equals("noads_advanced") && _purchase.getPurchaseState()==0) { 
mostCurrent._main._sp.SetBoolean("unlocked",anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
return "";
}
public static String  _process_globals() throws Exception{
_licmanager = new anywheresoftware.b4a.inappbilling3.BillingManager3();
_base64key = BA.__b(new byte[] {},804462);
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
return "";
}
public static String  _service_create() throws Exception{
// The "Licmanager" event prefix ties the manager's callbacks to the _licmanager_ subs above.
_licmanager.Initialize(processBA,"Licmanager",_base64key);
_licmanager.setDebugLogging(anywheresoftware.b4a.keywords.Common.False);
_analytics.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
