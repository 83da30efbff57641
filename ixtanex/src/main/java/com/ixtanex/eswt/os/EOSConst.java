/*
 * Integer constants for native window handling: DDF_ draw flags, LWA_ layered-window flags,
 * GWL_/GCL_ offsets, WS_ and WS_EX_ window styles, and CS_ class styles. Each group except the
 * offsets is a set of bit flags meant to be ORed together, and the composite styles are built from
 * the single bits defined here.
 */
package com.ixtanex.eswt.os;

public class EOSConst {
	/**
	 * DDF_PREROLL, DDF_SAME_DIB and DDF_SAME_SIZE below reuse the values of DDF_DONTDRAW (0x10)
	 * and DDF_SAME_DRAW (0x8), so a mask test cannot tell the names in such a pair apart.
	 */
	public static final int DDF_0001 = 0x1;
	public static final int DDF_UPDATE = 0x2;
	public static final int DDF_SAME_HDC = 0x4;
	public static final int DDF_SAME_DRAW = 0x8;
	public static final int DDF_DONTDRAW = 0x10;
	public static final int DDF_ANIMATE = 0x20;
	public static final int DDF_BUFFER = 0x40;
	public static final int DDF_JUSTDRAWIT = 0x80;
	public static final int DDF_FULLSCREEN = 0x100;
	public static final int DDF_BACKGROUNDPAL = 0x200;
	public static final int DDF_NOTKEYFRAME = 0x400;
	public static final int DDF_HURRYUP = 0x800;
	public static final int DDF_HALFTONE = 0x1000;
	public static final int DDF_2000 = 0x2000;
	public static final int DDF_PREROLL = 0x0010;
	public static final int DDF_SAME_DIB = 0x0008;
	public static final int DDF_SAME_SIZE = 0x0008;

	/**
	 * These are separate bits, so both can be passed together as 3.
	 */
	public static final int LWA_COLORKEY = 1;
	public static final int LWA_ALPHA = 2;

	/**
	 * These are negative index values, not bit masks, so they are not ORed with the flags.
	 */
	public static final int GWL_STYLE = -16;
	public static final int GWL_EXSTYLE = -20;
	public static final int GCL_STYLE = -26;

	public static final long WS_OVERLAPPED = 0x00000000;
	/**
	 * The L suffix keeps this value positive, 0x80000000; as a plain int literal it would be
	 * negative and widen to 0xFFFFFFFF80000000 in the long.
	 */
	public static final long WS_POPUP= 0x80000000L;
	public static final long WS_CHILD= 0x40000000;
	public static final long WS_MINIMIZE= 0x20000000;
	public static final long WS_VISIBLE= 0x10000000;
	public static final long WS_DISABLED= 0x08000000;
	public static final long WS_CLIPSIBLINGS= 0x04000000;
	public static final long WS_CLIPCHILDREN= 0x02000000;
	public static final long WS_MAXIMIZE= 0x01000000;
	public static final long WS_CAPTION= 0x00C00000;/* WS_BORDER | WS_DLGFRAME  */
	public static final long WS_BORDER= 0x00800000;
	public static final long WS_DLGFRAME= 0x00400000;
	public static final long WS_VSCROLL= 0x00200000;
	public static final long WS_HSCROLL= 0x00100000;
	public static final long WS_SYSMENU= 0x00080000;
	public static final long WS_THICKFRAME= 0x00040000;
	public static final long WS_GROUP= 0x00020000;
	public static final long WS_TABSTOP= 0x00010000;

	/**
	 * These share their bits with WS_GROUP and WS_TABSTOP, so a mask test cannot tell each pair
	 * apart.
	 */
	public static final long WS_MINIMIZEBOX= 0x00020000;
	public static final long WS_MAXIMIZEBOX= 0x00010000;


	/**
	 * Evaluates to 0x00CF0000: caption 0x00C00000, plus sys menu 0x00080000, thick frame
	 * 0x00040000 and the two box bits 0x00030000; WS_OVERLAPPED adds nothing because it is zero.
	 */
	public static final long WS_OVERLAPPEDWINDOW= WS_OVERLAPPED |     WS_CAPTION |     WS_SYSMENU |     WS_THICKFRAME |     WS_MINIMIZEBOX |     WS_MAXIMIZEBOX;

	public static final long WS_TILED = WS_OVERLAPPED;
	public static final long WS_ICONIC = WS_MINIMIZE;
	public static final long WS_SIZEBOX = WS_THICKFRAME;
	public static final long WS_TILEDWINDOW = WS_OVERLAPPEDWINDOW;

	/**
	 * 0x80000000 | 0x00800000 | 0x00080000 gives 0x80880000.
	 */
	public static final long WS_POPUPWINDOW = (WS_POPUP | WS_BORDER | WS_SYSMENU);

	public static final long WS_CHILDWINDOW = (WS_CHILD);


	//long extended
	public static final long WS_EX_DLGMODALFRAME     = 0x00000001;
	public static final long WS_EX_NOPARENTNOTIFY    = 0x00000004;
	public static final long WS_EX_TOPMOST           = 0x00000008;
	public static final long WS_EX_ACCEPTFILES       = 0x00000010;
	public static final long WS_EX_TRANSPARENT       = 0x00000020;
	public static final long WS_EX_MDICHILD          = 0x00000040;
	public static final long WS_EX_TOOLWINDOW        = 0x00000080;
	public static final long WS_EX_WINDOWEDGE        = 0x00000100;
	public static final long WS_EX_CLIENTEDGE        = 0x00000200;
	public static final long WS_EX_CONTEXTHELP       = 0x00000400;

	public static final long WS_EX_RIGHT             = 0x00001000;
	/**
	 * WS_EX_LEFT, WS_EX_LTRREADING and WS_EX_RIGHTSCROLLBAR are zero, so ORing them changes
	 * nothing, and an AND test with any of them always yields 0.
	 */
	public static final long WS_EX_LEFT              = 0x00000000;
	public static final long WS_EX_RTLREADING        = 0x00002000;
	public static final long WS_EX_LTRREADING        = 0x00000000;
	public static final long WS_EX_LEFTSCROLLBAR     = 0x00004000;
	public static final long WS_EX_RIGHTSCROLLBAR    = 0x00000000;

	public static final long WS_EX_CONTROLPARENT     = 0x00010000;
	public static final long WS_EX_STATICEDGE        = 0x00020000;
	public static final long WS_EX_APPWINDOW         = 0x00040000;

	/**
	 * 0x100 | 0x200 gives 0x300; WS_EX_PALETTEWINDOW below is 0x100 | 0x80 | 0x8, which gives
	 * 0x188.
	 */
	public static final long  WS_EX_OVERLAPPEDWINDOW = (WS_EX_WINDOWEDGE | WS_EX_CLIENTEDGE);
	public static final long WS_EX_PALETTEWINDOW    = (WS_EX_WINDOWEDGE | WS_EX_TOOLWINDOW | WS_EX_TOPMOST);
	public static final long WS_EX_LAYERED           = 0x00080000;
	public static final long WS_EX_NOINHERITLAYOUT   = 0x00100000; // Disable inheritence of mirroring by children
	public static final long WS_EX_LAYOUTRTL         = 0x00400000; // Right to left mirroring
	public static final long WS_EX_COMPOSITED        = 0x02000000;
	public static final long WS_EX_NOACTIVATE        = 0x08000000;

	//class styles
	public static final int CS_VREDRAW         =  0x0001;
	/**
	 * Class styles are ints, unlike the long window styles; CS_IME and CS_DROPSHADOW still fit
	 * because they are below 0x80000000.
	 */
	public static final int CS_HREDRAW         =  0x0002;

	public static final int CS_DBLCLKS         =               0x0008;
	public static final int CS_OWNDC           =        0x0020;
	public static final int CS_CLASSDC         =               0x0040;
	public static final int CS_PARENTDC        =        0x0080;
	public static final int CS_NOCLOSE         =        0x0200;
	public static final int CS_SAVEBITS        =               0x0800;
	public static final int CS_BYTEALIGNCLIENT =        0x1000;
	public static final int CS_BYTEALIGNWINDOW =        0x2000;
	public static final int CS_GLOBALCLASS     =        0x4000;

	public static final int CS_IME             =               0x00010000;
	public static final int CS_DROPSHADOW      =               0x00020000;

}
