/*
 * Looks up string, string-array and drawable resources of the app package by name through one
 * shared Resources object, which _process_globals must create before any other method runs. The
 * two getters return the resource, or the caller's default when the name is unknown, since
 * GetIdentifier yields 0 then. _localizeactivity and _localizepanel walk every nested view and
 * hand each one to _localizeview. _localizeview reads the view's String Tag as a resource name and
 * writes the matching text, items or bitmap into that view.
 */
package fr.ixrotor.julienGley.ebulbMusic;

import anywheresoftware.b4a.BA;

import uk.co.martinpearman.b4a.content.res.Resources;

public class resourcemanager {
private static resourcemanager mostCurrent = new resourcemanager();
/**
 * Shared by all methods; it stays null until _process_globals runs, so any lookup before then
 * throws NullPointerException.
 */
public static Resources _resources = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public fr.ixrotor.julienGley.ebulbMusic.main _main = null;
public fr.ixrotor.julienGley.ebulbMusic.starter _starter = null;

/**
 * Always throws, so the module cannot be handed out as an object.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
_resources = new uk.co.martinpearman.b4a.content.res.Resources();
return "";
}
public static String  _getlocalizedstring(anywheresoftware.b4a.BA _ba,String _identifier,String _defaultstring) throws Exception{
int _stringid = 0;
_stringid = 0;
// The type "string" limits the search, so an array or drawable with the same name is never
// returned here.
_stringid = _resources.GetIdentifier(_identifier,"string",_resources.getPackageName());
// falls back to the default when no string resource has that name
if (_stringid!=0) { 
if (true) return _resources.GetString(_stringid);
 }else {
if (true) return _defaultstring;
 };
return "";
}
public static String[]  _getlocalizedstringarray(anywheresoftware.b4a.BA _ba,String _identifier,String[] _defaultstringarray) throws Exception{
int _arrayid = 0;
_arrayid = 0;
// Same lookup as the string getter but for type "array"; for example, an unknown name gives id 0,
// and the default array passed in comes back unchanged.
_arrayid = _resources.GetIdentifier(_identifier,"array",_resources.getPackageName());
if (_arrayid!=0) { 
if (true) return _resources.GetStringArray(_arrayid);
 }else {
if (true) return _defaultstringarray;
 };
return null;
}
public static String  _localizeactivity(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activitywrap) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
// One wrapper is re-pointed at each view in turn; this works because _localizeview builds its own
// typed wrappers and keeps no reference to this one.
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
// GetAllViewsRecursive includes views inside nested panels, so one call covers the whole layout.
group1 = _activitywrap.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
_vw.setObject((android.view.View)(group1.Get(index1)));
_localizeview(_ba,_vw);
 }
};
return "";
}
/**
 * Same walk as _localizeactivity, limited to the views under the given panel.
 */
public static String  _localizepanel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panelwrap) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
group1 = _panelwrap.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
_vw.setObject((android.view.View)(group1.Get(index1)));
_localizeview(_ba,_vw);
 }
};
return "";
}
public static String  _localizeview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _vw) throws Exception{
String _identifier = "";
int _stringid = 0;
String _localizedstring = "";
anywheresoftware.b4a.objects.ButtonWrapper _bw = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbw = null;
anywheresoftware.b4a.objects.LabelWrapper _lw = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbw = null;
int _arrayid = 0;
String[] _localizedstringarray = null;
anywheresoftware.b4a.objects.SpinnerWrapper _sw = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tbw = null;
int _drawableid = 0;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpdw = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iw = null;
// the Tag holds the name of a string, array or drawable resource
if (_vw.getTag()!= null && _vw.getTag() instanceof String) { 
_identifier = BA.ObjectToString(_vw.getTag());
// An empty Tag is skipped with no log and no red mark.
if ((_identifier).equals("") == false) { 
// Lookup order is string, then array, then drawable; for example, a Tag "title" naming both a
// string and an array sets text and never reaches the array branch.
_stringid = _resources.GetIdentifier(_identifier,"string",_resources.getPackageName());
if (_stringid!=0) { 
_localizedstring = _resources.GetString(_stringid);
// Types are tested top to bottom and the first match wins; a view of any other type only gets a
// log line.
if (_vw.getObjectOrNull() instanceof android.widget.Button) { 
_bw = new anywheresoftware.b4a.objects.ButtonWrapper();
_bw.setObject((android.widget.Button)(_vw.getObject()));
_bw.setText(_localizedstring);
 }else if (_vw.getObjectOrNull() instanceof android.widget.CheckBox) { 
_cbw = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cbw.setObject((android.widget.CheckBox)(_vw.getObject()));
_cbw.setText(_localizedstring);
 }else if (_vw.getObjectOrNull() instanceof android.widget.TextView) { 
_lw = new anywheresoftware.b4a.objects.LabelWrapper();
_lw.setObject((android.widget.TextView)(_vw.getObject()));
_lw.setText(_localizedstring);
 }else if (_vw.getObjectOrNull() instanceof android.widget.RadioButton) { 
_rbw = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rbw.setObject((android.widget.RadioButton)(_vw.getObject()));
_rbw.setText(_localizedstring);
 }else {
anywheresoftware.b4a.keywords.Common.Log("LocalizeView: View with Tag value of "+_identifier+" is of a type not yet implemented");
 }
 }else {
_arrayid = _resources.GetIdentifier(_identifier,"array",_resources.getPackageName());
if (_arrayid!=0) { 
_localizedstringarray = _resources.GetStringArray(_arrayid);
// AddAll appends the array's items to whatever the spinner already holds.
if (_vw.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_sw = new anywheresoftware.b4a.objects.SpinnerWrapper();
_sw.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_vw.getObject()));
_sw.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_localizedstringarray));
 }else if (_vw.getObjectOrNull() instanceof android.widget.ToggleButton) { 
_tbw = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
_tbw.setObject((android.widget.ToggleButton)(_vw.getObject()));
// Needs at least two array entries: entry 0 is the off text and entry 1 the on text, and a shorter
// array throws ArrayIndexOutOfBoundsException.
_tbw.setTextOff(_localizedstringarray[(int) (0)]);
_tbw.setTextOn(_localizedstringarray[(int) (1)]);
 }else {
anywheresoftware.b4a.keywords.Common.Log("LocalizeView: View with Tag value of "+_identifier+" is of a type not yet implemented");
 }
 }else {
_drawableid = _resources.GetIdentifier(_identifier,"drawable",_resources.getPackageName());
if (_drawableid!=0) { 
// Only a bitmap drawable shown in an ImageView is applied; any other pairing is dropped with no
// log.
if (_vw.getObjectOrNull() instanceof android.widget.ImageView && _resources.GetDrawable(_drawableid) instanceof android.graphics.drawable.BitmapDrawable) { 
_bmpdw = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmpdw.setObject((android.graphics.drawable.BitmapDrawable)(_resources.GetDrawable(_drawableid)));
_iw = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iw.setObject((android.widget.ImageView)(_vw.getObject()));
_iw.setBitmap(_bmpdw.getBitmap());
 };
 }else {
// Reached only when no string, array or drawable resource has this name.
anywheresoftware.b4a.keywords.Common.Log("LocalizeView: the View has a Tag value set '"+_identifier+"' but no localized resource was found");
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_vw));
// flag the view whose resource is missing
_vw.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 };
 };
 };
 };
return "";
}
}
