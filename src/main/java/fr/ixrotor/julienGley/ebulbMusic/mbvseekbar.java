/*
 * Builds a vertical slider from three panels and passes its value to a sub of the callback module.
 * _initialize must run first: it resets the fields, adds a host panel to the activity with a
 * centred track and a full-width thumb, applies the start value and sends the host panel's touches
 * to _pnl_touch. That method turns the finger's y into a value, moves the thumb through _setvalue
 * and raises the callback.
 */
package fr.ixrotor.julienGley.ebulbMusic;

import anywheresoftware.b4a.BA;

public class mbvseekbar {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.PanelWrapper _line = null;
public anywheresoftware.b4a.objects.PanelWrapper _thumb = null;
public Object _module = null;
public String _eventname = "";
public boolean _raisewhilemoving = false;
public int _value = 0;
public int _max = 0;
public fr.ixrotor.julienGley.ebulbMusic.main _main = null;
public fr.ixrotor.julienGley.ebulbMusic.starter _starter = null;
public fr.ixrotor.julienGley.ebulbMusic.resourcemanager _resourcemanager = null;

public void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this);
}
}
public String  _class_globals() throws Exception{
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_line = new anywheresoftware.b4a.objects.PanelWrapper();
_thumb = new anywheresoftware.b4a.objects.PanelWrapper();
_module = null;
_eventname = "";
_raisewhilemoving = false;
_value = 0;
_max = 0;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _callbackmodule,String _callbacksub,int _left,int _top,int _width,int _height,int _linewidth,int _linecolor,int _thumbcolor,boolean _raiseonmove,int _startvalue,int _maxvalue,boolean _visible) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
// The BA is made only once, but _class_globals makes new panels, so a second call adds a second
// set of views.
innerInitialize(_ba);
_class_globals();
_module = _callbackmodule;
_eventname = _callbacksub;
_raisewhilemoving = _raiseonmove;
_max = _maxvalue;
_pnl.Initialize(ba,"");
_activity.AddView((android.view.View)(_pnl.getObject()),_left,_top,_width,_height);
// the track: a vertical line in the middle
_line.Initialize(ba,"");
_line.setColor(_linecolor);
// With a 30 px bar and a 4 px line, the track starts at (30 - 4) / 2 = 13.
_pnl.AddView((android.view.View)(_line.getObject()),(int) ((_width-_linewidth)/(double)2),(int) (0),_linewidth,_height);
// the thumb: as wide as the bar, a third of its width high
_thumb.Initialize(ba,"");
_thumb.setColor(_thumbcolor);
_pnl.AddView((android.view.View)(_thumb.getObject()),(int) (0),(int) (0),_width,(int) (_width/(double)3));
_setvalue(_startvalue);
_pnl.setVisible(_visible);
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rf.Target = (Object)(_pnl.getObject());
_rf.SetOnTouchListener(ba,"Pnl_Touch");
return "";
}
public String  _setvalue(int _v) throws Exception{
// Clamps into 0.._max. The thumb then sits at (panel height - thumb height) * (_max - value) /
// _max, so a 300 px panel, a 10 px thumb and _max 25 put value 25 at 0 and value 0 at 290.
_value = (int) (anywheresoftware.b4a.keywords.Common.Max(0,anywheresoftware.b4a.keywords.Common.Min(_max,_v)));
// the maximum is at the top
_thumb.setTop((int) ((_pnl.getHeight()-_thumb.getHeight())*(_max-_value)/(double)_max));
return "";
}
public boolean  _pnl_touch(Object _vw,int _action,float _x,float _y,Object _motionevent) throws Exception{
// Keeps the thumb's centre under the finger and rounds. With panel 300, thumb 10 and _max 25, y 0
// gives floor(0.5 + 25 * 295 / 290) = 25 and y 300 gives floor(0.07) = 0.
_setvalue((int) (anywheresoftware.b4a.keywords.Common.Floor(0.5+_max*(_pnl.getHeight()-_thumb.getHeight()/(double)2-_y)/(double)(_pnl.getHeight()-_thumb.getHeight()))));
// A touch-down only moves the thumb.
if (_action==android.view.MotionEvent.ACTION_UP || (_action==android.view.MotionEvent.ACTION_MOVE && _raisewhilemoving)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_module,_eventname,(Object)(BA.NumberToString(_value)));
 };
// Returning true claims the gesture, so the moves and the lift keep coming here.
return anywheresoftware.b4a.keywords.Common.True;
}
}
