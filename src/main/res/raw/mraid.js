// MRAID 2.0 for the SDK's ad web views: commands go to the native bridge (MASTMRAIDWebView),
// the SDK pushes state, sizes and events back through the mraid.set* and fire* calls.
(function () {
  if (window.mraid) return;
  var bridge = window.MASTMRAIDWebView;
  var listeners = {};
  var s = {
    state: 'loading', placementType: 'inline', viewable: false, supports: {},
    screenSize: {width: 0, height: 0}, maxSize: {width: 0, height: 0},
    defaultPosition: {x: 0, y: 0, width: 0, height: 0}, currentPosition: {x: 0, y: 0, width: 0, height: 0},
    expandProperties: {width: -1, height: -1, useCustomClose: false, isModal: true},
    resizeProperties: {width: 0, height: 0, offsetX: 0, offsetY: 0, customClosePosition: 'top-right', allowOffscreen: true},
    orientationProperties: {allowOrientationChange: true, forceOrientation: 'none'},
    appOrientation: {orientation: 'portrait', locked: false}, exposure: null
  };
  function fire(name, args) {
    (listeners[name] || []).slice().forEach(function (l) { try { l.apply(null, args); } catch (e) {} });
  }
  function call(name) {
    var args = Array.prototype.slice.call(arguments, 1);
    if (bridge && bridge[name]) bridge[name].apply(bridge, args);
  }
  var copy = function (o) { return JSON.parse(JSON.stringify(o)); };
  window.mraid = {
    getVersion: function () { return '2.0'; },
    addEventListener: function (e, l) { (listeners[e] = listeners[e] || []).push(l); },
    removeEventListener: function (e, l) {
      if (!l) { delete listeners[e]; return; }
      listeners[e] = (listeners[e] || []).filter(function (x) { return x !== l; });
    },
    getState: function () { return s.state; },
    getPlacementType: function () { return s.placementType; },
    isViewable: function () { return s.viewable; },
    supports: function (f) { return !!s.supports[f]; },
    getScreenSize: function () { return copy(s.screenSize); },
    getMaxSize: function () { return copy(s.maxSize); },
    getDefaultPosition: function () { return copy(s.defaultPosition); },
    getCurrentPosition: function () { return copy(s.currentPosition); },
    getCurrentAppOrientation: function () { return copy(s.appOrientation); },
    getExpandProperties: function () { return copy(s.expandProperties); },
    getResizeProperties: function () { return copy(s.resizeProperties); },
    getOrientationProperties: function () { return copy(s.orientationProperties); },
    open: function (url) { call('open', url); },
    close: function () { call('close'); },
    unload: function () { call('unload'); },
    expand: function (url) { call('expand', url || null); },
    resize: function () { call('resize'); },
    useCustomClose: function (c) { s.expandProperties.useCustomClose = !!c; call('useCustomClose', !!c); },
    setExpandProperties: function (p) {
      for (var k in p) s.expandProperties[k] = p[k];
      call('setExpandProperties', s.expandProperties.width | 0, s.expandProperties.height | 0);
    },
    setResizeProperties: function (p) {
      for (var k in p) s.resizeProperties[k] = p[k];
      var r = s.resizeProperties;
      call('setResizeProperties', r.width | 0, r.height | 0, r.offsetX | 0, r.offsetY | 0);
    },
    setOrientationProperties: function (p) {
      for (var k in p) s.orientationProperties[k] = p[k];
      var o = s.orientationProperties;
      call('setOrientationProperties', !!o.allowOrientationChange, String(o.forceOrientation));
    },
    // Called by the SDK.
    setPlacementType: function (t) { s.placementType = t; },
    setSupports: function (f, v) { s.supports[f] = v; },
    setScreenSize: function (v) { s.screenSize = v; },
    setMaxSize: function (v) { s.maxSize = v; },
    setDefaultPosition: function (v) { s.defaultPosition = v; },
    setCurrentPosition: function (v) {
      var old = s.currentPosition; s.currentPosition = v;
      if (old.width !== v.width || old.height !== v.height) fire('sizeChange', [v.width, v.height]);
    },
    setCurrentAppOrientation: function (v) { s.appOrientation = v; },
    setViewable: function (v) {
      v = v === true || v === 'true';
      if (v !== s.viewable) { s.viewable = v; fire('viewableChange', [v]); }
    },
    setExposureChange: function (v) {
      s.exposure = v; fire('exposureChange', [v.exposedPercentage, v.visibleRectangle, v.occlusionRectangle]);
    },
    setState: function (st) { if (st !== s.state) { s.state = st; fire('stateChange', [st]); } },
    fireEvent: function (name) { fire(name, []); },
    fireErrorEvent: function (message, action) { fire('error', [message, action]); }
  };
  call('ready');
})();
