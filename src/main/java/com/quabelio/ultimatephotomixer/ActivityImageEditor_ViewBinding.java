/*
 * Binds the views of an image-editor activity's layout to that activity's fields and wires its
 * back button, in the way ButterKnife's Unbinder classes do. The constructor looks up each view id
 * under a root view, casts it to the field's type and writes it straight into the activity's
 * fields. For this reason the layout must already be inflated when the binding is built. The back
 * button gets a debouncing click listener that calls the activity's callonback. unbind() is a
 * one-shot teardown: it drops the stored activity reference, nulls the view fields it lists and
 * detaches the click listener, and a second call throws.
 */
package com.quabelio.ultimatephotomixer;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabelio.ultimatephotomixer.view.CustomTextView;
import com.quabelio.ultimatephotomixer.view.ShapedDraweeView;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Holds the activity this binding populated until unbind(). A null target means the bindings have
 * already been released, and unbind() checks for that.
 */
public class ActivityImageEditor_ViewBinding implements Unbinder {
    private ActivityImageEditor target;
    /**
     * Only the back button's view is kept after construction, because it is the only view that
     * gets a listener that must be removed later.
     */
    private View imgbackView;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * window. setContentView must already have run on the activity, or the required lookups below
     * find nothing and fail.
     */
    public ActivityImageEditor_ViewBinding(ActivityImageEditor target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listener created below can capture it. The listener
     * therefore calls this parameter, not the target field that unbind() later clears.
     */
    public ActivityImageEditor_ViewBinding(final ActivityImageEditor target, View source) {
        this.target = target;

        // Every lookup goes through Utils.findRequiredViewAsType, which in ButterKnife throws
        // IllegalStateException when the id is missing under source or the view is not of the
        // requested class. The quoted string only describes the binding in that error message. The
        // first failing lookup aborts the constructor, leaving earlier fields assigned and the
        // back button without a listener.
        target.blurring_view = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurring_view'", BlurringView.class);
        target.cardScreen = Utils.findRequiredViewAsType(source, R.id.cardScreen, "field 'cardScreen'", CardView.class);
        target.Cardbw = Utils.findRequiredViewAsType(source, R.id.Cardbw, "field 'Cardbw'", CardView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", CustomTextView.class);
        target.imgdone = Utils.findRequiredViewAsType(source, R.id.imgdone, "field 'imgdone'", ImageView.class);
        target.llbackground = Utils.findRequiredViewAsType(source, R.id.llbackground, "field 'llbackground'", LinearLayout.class);
        target.llTextColor = Utils.findRequiredViewAsType(source, R.id.llTextColor, "field 'llTextColor'", LinearLayout.class);
        target.llTextstyle = Utils.findRequiredViewAsType(source, R.id.llTextstyle, "field 'llTextstyle'", LinearLayout.class);
        target.llTextalign = Utils.findRequiredViewAsType(source, R.id.llTextalign, "field 'llTextalign'", LinearLayout.class);
        target.llTextshadow = Utils.findRequiredViewAsType(source, R.id.llTextshadow, "field 'llTextshadow'", LinearLayout.class);
        target.textfullscreen = Utils.findRequiredViewAsType(source, R.id.textfullscreen, "field 'textfullscreen'", LinearLayout.class);
        target.lltexteditor = Utils.findRequiredViewAsType(source, R.id.lltexteditor, "field 'lltexteditor'", LinearLayout.class);
        target.tvShape = Utils.findRequiredViewAsType(source, R.id.tvShape, "field 'tvShape'", TextView.class);
        target.imgSticker = Utils.findRequiredViewAsType(source, R.id.imgSticker, "field 'imgSticker'", ImageView.class);
        target.llTextshape = Utils.findRequiredViewAsType(source, R.id.llTextshape, "field 'llTextshape'", LinearLayout.class);
        target.llTextbackground = Utils.findRequiredViewAsType(source, R.id.llTextbackground, "field 'llTextbackground'", LinearLayout.class);
        target.llblackwhite = Utils.findRequiredViewAsType(source, R.id.llblackwhite, "field 'llblackwhite'", LinearLayout.class);
        target.llsticker = Utils.findRequiredViewAsType(source, R.id.llsticker, "field 'llsticker'", LinearLayout.class);
        target.llemoji = Utils.findRequiredViewAsType(source, R.id.llemoji, "field 'llemoji'", LinearLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
        target.llstickerlayer = Utils.findRequiredViewAsType(source, R.id.llstickerlayer, "field 'llstickerlayer'", LinearLayout.class);
        target.llCahngeText = Utils.findRequiredViewAsType(source, R.id.llCahngeText, "field 'llCahngeText'", LinearLayout.class);
        target.llborder = Utils.findRequiredViewAsType(source, R.id.llborder, "field 'llborder'", LinearLayout.class);
        target.lltextureshader = Utils.findRequiredViewAsType(source, R.id.lltextureshader, "field 'lltextureshader'", LinearLayout.class);
        target.llAddText = Utils.findRequiredViewAsType(source, R.id.llAddText, "field 'llAddText'", LinearLayout.class);
        target.llback = Utils.findRequiredViewAsType(source, R.id.llback, "field 'llback'", LinearLayout.class);
        target.llframe = Utils.findRequiredViewAsType(source, R.id.llframe, "field 'llframe'", LinearLayout.class);
        target.llframelist = Utils.findRequiredViewAsType(source, R.id.llframelist, "field 'llframelist'", LinearLayout.class);
        target.llpatternlist = Utils.findRequiredViewAsType(source, R.id.llpatternlist, "field 'llpatternlist'", LinearLayout.class);
        target.Llcolor = Utils.findRequiredViewAsType(source, R.id.Llcolor, "field 'Llcolor'", LinearLayout.class);
        target.llremovetext = Utils.findRequiredViewAsType(source, R.id.llremovetext, "field 'llremovetext'", LinearLayout.class);
        target.imgblackleft = Utils.findRequiredViewAsType(source, R.id.imgblackleft, "field 'imgblackleft'", ImageView.class);
        target.imgblackright = Utils.findRequiredViewAsType(source, R.id.imgblackright, "field 'imgblackright'", ImageView.class);
        target.imgnon = Utils.findRequiredViewAsType(source, R.id.imgnon, "field 'imgnon'", ImageView.class);
        target.imgblackbottom = Utils.findRequiredViewAsType(source, R.id.imgblackbottom, "field 'imgblackbottom'", ImageView.class);
        target.imgblacktop = Utils.findRequiredViewAsType(source, R.id.imgblacktop, "field 'imgblacktop'", ImageView.class);
        // These five fields are cast to the project's ShapedDraweeView, so the layout must declare
        // that class, or a subclass of it, at each of these ids.
        target.imgaddb = Utils.findRequiredViewAsType(source, R.id.imgaddb, "field 'imgaddb'", ShapedDraweeView.class);
        target.imgaddl = Utils.findRequiredViewAsType(source, R.id.imgaddl, "field 'imgaddl'", ShapedDraweeView.class);
        target.imgaddt = Utils.findRequiredViewAsType(source, R.id.imgaddt, "field 'imgaddt'", ShapedDraweeView.class);
        target.imgaddr = Utils.findRequiredViewAsType(source, R.id.imgaddr, "field 'imgaddr'", ShapedDraweeView.class);
        target.imgadd = Utils.findRequiredViewAsType(source, R.id.imgadd, "field 'imgadd'", ShapedDraweeView.class);
        target.imgBgblur = Utils.findRequiredViewAsType(source, R.id.imgBgblur, "field 'imgBgblur'", ImageView.class);
        target.rlmainscreen = Utils.findRequiredViewAsType(source, R.id.rlmainscreen, "field 'rlmainscreen'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
        target.txtscrollView = Utils.findRequiredViewAsType(source, R.id.txtscrollView, "field 'txtscrollView'", LinearLayout.class);
        target.RvFontlist = Utils.findRequiredViewAsType(source, R.id.RvFontlist, "field 'RvFontlist'", RecyclerView.class);
        target.Rvshapelist = Utils.findRequiredViewAsType(source, R.id.Rvshapelist, "field 'Rvshapelist'", RecyclerView.class);
        target.Rvstickerlist = Utils.findRequiredViewAsType(source, R.id.Rvstickerlist, "field 'Rvstickerlist'", RecyclerView.class);
        target.Rvthumbnails = Utils.findRequiredViewAsType(source, R.id.Rvthumbnails, "field 'Rvthumbnails'", RecyclerView.class);
        target.Rvsticker_list = Utils.findRequiredViewAsType(source, R.id.Rvsticker_list, "field 'Rvsticker_list'", RecyclerView.class);
        // From here through rvbg the quoted descriptions differ from the field names, so a missing
        // view is reported as 'Textstkr_list', 'bg' or 'bglist' and not under the field's own
        // name. Rvbg_list is cast to LinearLayout, not RecyclerView.
        target.rltextstkr = Utils.findRequiredViewAsType(source, R.id.rltextstkr, "field 'Textstkr_list'", RecyclerView.class);
        target.Rvbg_list = Utils.findRequiredViewAsType(source, R.id.Rvbg_list, "field 'bg'", LinearLayout.class);
        target.rvbg = Utils.findRequiredViewAsType(source, R.id.rvbg, "field 'bglist'", RecyclerView.class);
        target.RvFramlist = Utils.findRequiredViewAsType(source, R.id.RvFramlist, "field 'RvFramlist'", RecyclerView.class);
        target.RvPatternlist = Utils.findRequiredViewAsType(source, R.id.RvPatternlist, "field 'RvPatternlist'", RecyclerView.class);
        target.Rltextview = Utils.findRequiredViewAsType(source, R.id.Rltextview, "field 'Rltextview'", RelativeLayout.class);
        target.Cardtext = Utils.findRequiredViewAsType(source, R.id.Cardtext, "field 'Cardtext'", CardView.class);
        target.edttext = Utils.findRequiredViewAsType(source, R.id.edttext, "field 'edttext'", AutoCompleteTextView.class);
        // The field stickerView is bound from the id sticker_view. The two names differ in form,
        // so renaming either one must be mirrored on this line.
        target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
        target.Rvcolorlist = Utils.findRequiredViewAsType(source, R.id.Rvcolorlist, "field 'Rvcolorlist'", RecyclerView.class);
        target.seekBarColorPicker = Utils.findRequiredViewAsType(source, R.id.seekBarColorPicker, "field 'seekBarColorPicker'", SeekBar.class);
        // seekBarshadowcolor is cast to DottedSeekbar, not to a plain SeekBar, so the layout must
        // use that class at this id or the cast check throws.
        target.seekBarshadowcolor = Utils.findRequiredViewAsType(source, R.id.seekBarshadowcolor, "field 'seekBarshadowcolor'", DottedSeekbar.class);
        target.borderSeekbar = Utils.findRequiredViewAsType(source, R.id.borderSeekbar, "field 'borderSeekbar'", SeekBar.class);
        target.sbOpacitybar = Utils.findRequiredViewAsType(source, R.id.sbOpacitybar, "field 'sbOpacitybar'", SeekBar.class);
        target.seekbartextsize = Utils.findRequiredViewAsType(source, R.id.seekbartextsize, "field 'seekbartextsize'", SeekBar.class);
        target.seekbartextpadding = Utils.findRequiredViewAsType(source, R.id.seekbartextpadding, "field 'seekbartextpadding'", SeekBar.class);
        target.seekbartextspace = Utils.findRequiredViewAsType(source, R.id.seekbartextspace, "field 'seekbartextspace'", SeekBar.class);
        target.imgtextdone = Utils.findRequiredViewAsType(source, R.id.imgtextdone, "field 'imgtextdone'", ImageView.class);
        target.imgtemp = Utils.findRequiredViewAsType(source, R.id.imgtemp, "field 'imgtemp'", ImageView.class);
        target.imgdown = Utils.findRequiredViewAsType(source, R.id.imgdown, "field 'imgdown'", ImageView.class);
        // The back button is kept in imgbackView only so unbind() can detach its listener
        // later.
        View view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        imgbackView = view;
        // DebouncingOnClickListener exists to suppress rapid repeated clicks, so a quick double
        // tap on the back button reaches callonback once instead of triggering two back presses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callonback();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local first, so the nulling below can still reach the activity
        // while the binding already counts as released.
        ActivityImageEditor target = this.target;
        if (target == null) {
            // Calling unbind() a second time fails fast here instead of touching the activity
            // again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before any field is nulled, so a repeated call is rejected even if
        // this teardown is interrupted partway.
        this.target = null;

        // Nulling the view fields drops the activity's references into the view hierarchy, so the
        // views are not kept alive through the activity object after teardown.
        target.cardScreen = null;
        target.Cardbw = null;
        target.imgBg = null;
        target.tvText = null;
        target.imgdone = null;
        target.llbackground = null;
        target.llTextColor = null;
        target.llTextstyle = null;
        target.llTextalign = null;
        target.llTextshadow = null;
        target.textfullscreen = null;
        target.lltexteditor = null;
        target.tvShape = null;
        target.imgSticker = null;
        target.llTextshape = null;
        target.llTextbackground = null;
        target.llblackwhite = null;
        target.llsticker = null;
        target.llemoji = null;
        target.llFilter = null;
        target.llstickerlayer = null;
        target.llCahngeText = null;
        target.llborder = null;
        target.lltextureshader = null;
        target.llAddText = null;
        target.llback = null;
        target.llframe = null;
        target.llframelist = null;
        target.llpatternlist = null;
        target.Llcolor = null;
        target.llremovetext = null;
        target.imgblackleft = null;
        target.imgblackright = null;
        target.imgnon = null;
        target.imgblackbottom = null;
        target.imgblacktop = null;
        target.imgaddb = null;
        target.imgaddl = null;
        target.imgaddt = null;
        target.imgaddr = null;
        target.imgadd = null;
        target.imgBgblur = null;
        target.rlmainscreen = null;
        target.scrollView = null;
        target.txtscrollView = null;
        target.RvFontlist = null;
        target.Rvshapelist = null;
        target.Rvstickerlist = null;
        target.Rvthumbnails = null;
        target.Rvsticker_list = null;
        target.RvFramlist = null;
        target.RvPatternlist = null;
        target.Rltextview = null;
        target.Cardtext = null;
        target.edttext = null;
        target.stickerView = null;
        target.Rvcolorlist = null;
        target.seekBarColorPicker = null;
        target.seekBarshadowcolor = null;
        target.borderSeekbar = null;
        target.sbOpacitybar = null;
        target.seekbartextsize = null;
        target.seekbartextpadding = null;
        target.seekbartextspace = null;
        target.imgtextdone = null;
        target.imgtemp = null;
        target.imgdown = null;
        // Removing the listener ends the back button's hold on the anonymous listener, which
        // captures the activity. After this the button can no longer call callonback, and the
        // stored view is dropped as well.
        imgbackView.setOnClickListener(null);
        imgbackView = null;
    }
}
