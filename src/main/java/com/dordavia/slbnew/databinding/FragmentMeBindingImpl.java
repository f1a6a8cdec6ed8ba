/*
 * Routes clicks on twelve views of this layout to a MeFragment.EventListener. The constructor
 * takes every view out of a 20-slot array built by mapBindings, clears its tag, sets the dirty
 * bits with invalidateAll and requests a rebind. setEventlistener stores the listener, sets dirty
 * bit 0x1 and requests another rebind. executeBindings later takes and clears the dirty bits under
 * the lock. When bit 0x1 or 0x4 is set, it gives each view a cached OnClickListenerImplN that
 * forwards the click to one EventListener method. setTitle only stores its value, and no view
 * reads it here.
 */
package com.dordavia.slbnew.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dordavia.slbnew.R;

/**
 * Holds only click wiring: no text or image values are bound, and the title kept in the superclass
 * is never read during a binding pass.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding  {

    /**
     * mapBindings receives null for included layouts, so no nested layout bindings are resolved.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id. Each id maps to its slot in the bindings array, here slots 13
     * to 19. mapBindings fills slots 0 to 12 from the layout's other bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_me_icon, 13);
        sViewsWithIds.put(R.id.tv_me_nickname, 14);
        sViewsWithIds.put(R.id.ll_me_label, 15);
        sViewsWithIds.put(R.id.tv_me_id, 16);
        sViewsWithIds.put(R.id.tv_me_count, 17);
        sViewsWithIds.put(R.id.gv_me_icon, 18);
        sViewsWithIds.put(R.id.ll_me_entry, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 1; executeBindings gives this RelativeLayout the editInfoClick listener.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Slot 11; receives the kefuClick listener.
     */
    @NonNull
    private final com.dordavia.slbnew.view.LineSuperTextView mboundView11;
    /**
     * Slot 12; receives the setting listener.
     */
    @NonNull
    private final com.dordavia.slbnew.view.LineSuperTextView mboundView12;
    // listeners
    private com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl6 mEventlistenerAboutUsClickAndroidViewViewOnClickListener;
    /**
     * There is one cached wrapper per EventListener method. Each wrapper is created on the first
     * bind that has a non-null listener and is reused afterwards. setValue only swaps its target,
     * so rebinding allocates nothing new.
     */
    private com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl mEventlistenerCheckTaskClickAndroidViewViewOnClickListener;
    private com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl11 mEventlistenerDoingTaskClickAndroidViewViewOnClickListener;
    private com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl9 mEventlistenerEditInfoClickAndroidViewViewOnClickListener;
    private com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl4 mEventlistenerInviteCodeClickAndroidViewViewOnClickListener;
    private com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl7 mEventlistenerKefuClickAndroidViewViewOnClickListener;
    private com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl5 mEventlistenerNotifyClickAndroidViewViewOnClickListener;
    private com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl8 mEventlistenerPublicTaskClickAndroidViewViewOnClickListener;
    private com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl10 mEventlistenerSettingAndroidViewViewOnClickListener;
    private com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl2 mEventlistenerSkillClickAndroidViewViewOnClickListener;
    private com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl3 mEventlistenerSuggestClickAndroidViewViewOnClickListener;
    private com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl1 mEventlistenerWalletClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and returns a 20-slot array whose indices 0 to 19 are
     * exactly the ones the private constructor reads.
     */
    public FragmentMeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order. A wrong slot index
        // either throws ClassCastException or binds the wrong view. The 0 passed here is the
        // number of observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.dordavia.slbnew.view.CircleImageView) bindings[13]
            , (com.dordavia.slbnew.view.MultiLineGridView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (com.dordavia.slbnew.view.LineSuperTextView) bindings[4]
            , (com.dordavia.slbnew.view.LineSuperTextView) bindings[9]
            , (com.dordavia.slbnew.view.LineSuperTextView) bindings[10]
            , (com.dordavia.slbnew.view.LineSuperTextView) bindings[6]
            , (com.dordavia.slbnew.view.LineSuperTextView) bindings[2]
            , (com.dordavia.slbnew.view.LineSuperTextView) bindings[3]
            , (com.dordavia.slbnew.view.LineSuperTextView) bindings[8]
            , (com.dordavia.slbnew.view.LineSuperTextView) bindings[7]
            , (com.dordavia.slbnew.view.LineSuperTextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            );
        // Each view that the superclass now holds has its tag cleared after mapBindings has placed
        // it in the array.
        this.ltvMeAboutus.setTag(null);
        this.ltvMeInvite.setTag(null);
        this.ltvMeNotify.setTag(null);
        this.ltvMeRuntaskcount.setTag(null);
        this.ltvMeSkill.setTag(null);
        this.ltvMeSuggest.setTag(null);
        this.ltvMeWaitcheckcount.setTag(null);
        this.ltvMeWaitsubmitcount.setTag(null);
        this.ltvMeWallet.setTag(null);
        // The four views kept only in this class come from slots 0, 1, 11 and 12 and have their
        // tags cleared the same way.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dordavia.slbnew.view.LineSuperTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.dordavia.slbnew.view.LineSuperTextView) bindings[12];
        this.mboundView12.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Construction ends with dirty bits 0x4 and a rebind requested. The first executeBindings
        // therefore sets all twelve click listeners, to null if setEventlistener has not run yet.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4 instead of adding to them. This is enough because the 0x5
     * mask in executeBindings covers bit 0x1 as well. Example: pending 0x1 becomes 0x4, and 0x4 &
     * 0x5 = 0x4, so the listeners are still rebound.
     */
    @Override
    public void invalidateAll() {
        // The same lock guards mDirtyFlags in the setters, hasPendingBindings and executeBindings,
        // so the bits are read and written consistently across threads.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment a setter or invalidateAll sets a bit until executeBindings
     * takes the bits and resets them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id: 1 goes to setEventlistener and 3 goes to setTitle. Both
     * use an unchecked cast, so a value of the wrong type throws ClassCastException. Any other id
     * changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setEventlistener((com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener) variable);
        }
        else if (3 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventlistener(@Nullable com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener Eventlistener) {
        // The field is written first and the bit set afterwards under the lock, so a pass that
        // sees bit 0x1 also reads this listener. A null listener sets the bit too, and the next
        // pass then clears all twelve click listeners.
        this.mEventlistener = Eventlistener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(1) informs observers of this binding that property 1 changed.
        // requestRebind then schedules executeBindings instead of running it at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stores the title without setting a dirty bit or requesting a rebind. executeBindings never
     * reads mTitle, so the layout does not change.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }

    /**
     * No fields are observed (the count passed to the superclass is 0), so the switch has no cases
     * and every change is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and reset in one locked step. A setter that runs while this pass is
        // working sets fresh bits and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl6 eventlistenerAboutUsViewOnClickAndroid = null;
        // The listener is read once into a local, so every view in this pass gets the same target
        // even if setEventlistener runs at the same time.
        final com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener eventlistener = mEventlistener;
        com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl1 eventlistenerWalletClickAndroidViewViewOnClickListener = null;
        com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl eventlistenerCheckTaskClickAndroidViewViewOnClickListener = null;
        com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl10 eventlistenerSettingAndroidViewViewOnClickListener = null;
        com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl11 eventlistenerDoingTaskClickAndroidViewViewOnClickListener = null;
        com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl8 eventlistenerPublicTaskClickAndroidViewViewOnClickListener = null;
        com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl7 eventlistenerKefuClickAndroidViewViewOnClickListener = null;
        com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl9 eventlistenerEditInfoClickAndroidViewViewOnClickListener = null;
        com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl5 eventlistenerNotifyClickAndroidViewViewOnClickListener = null;
        com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl4 eventlistenerInviteCodeClickAndroidViewViewOnClickListener = null;
        com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl3 eventlistenerSuggestClickAndroidViewViewOnClickListener = null;
        // Each local stays null when eventlistener is null, and that null later clears the
        // matching view's click listener.
        com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl2 eventlistenerSkillClickAndroidViewViewOnClickListener = null;

        // 0x5 combines bit 0x1 (set by setEventlistener) with bit 0x4 (set by invalidateAll); if
        // neither bit is set, no listener changed. Example: right after construction dirtyFlags is
        // 0x4, and 0x4 & 0x5 = 0x4, so this block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // All twelve blocks repeat the same null check. Inside it the cached wrapper is
            // created on first use and retargeted with setValue. setValue returns the wrapper
            // itself here because the value it gets is non-null.
            if (eventlistener != null) {
                    // read eventlistener::aboutUsClick
                if (this.mEventlistenerAboutUsClickAndroidViewViewOnClickListener == null) {
                    // Created only while the field is still null; later passes reuse this object.
                    this.mEventlistenerAboutUsClickAndroidViewViewOnClickListener = new com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl6();
                }
                eventlistenerAboutUsViewOnClickAndroid = this.mEventlistenerAboutUsClickAndroidViewViewOnClickListener.setValue(eventlistener);

            }
            if (eventlistener != null) {
                    // read eventlistener::checkTaskClick
                if (this.mEventlistenerCheckTaskClickAndroidViewViewOnClickListener == null) {
                    // Same pattern: checkTaskClick gets its own wrapper class and field.
                    this.mEventlistenerCheckTaskClickAndroidViewViewOnClickListener = new com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl();
                }
                eventlistenerCheckTaskClickAndroidViewViewOnClickListener = this.mEventlistenerCheckTaskClickAndroidViewViewOnClickListener.setValue(eventlistener);

            }
            if (eventlistener != null) {
                    // read eventlistener::editInfoClick
                if (this.mEventlistenerEditInfoClickAndroidViewViewOnClickListener == null) {
                    this.mEventlistenerEditInfoClickAndroidViewViewOnClickListener = new com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl9();
                }
                eventlistenerEditInfoClickAndroidViewViewOnClickListener = this.mEventlistenerEditInfoClickAndroidViewViewOnClickListener.setValue(eventlistener);

            }
            if (eventlistener != null) {
                    // read eventlistener::inviteCodeClick
                if (this.mEventlistenerInviteCodeClickAndroidViewViewOnClickListener == null) {
                    this.mEventlistenerInviteCodeClickAndroidViewViewOnClickListener = new com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl4();
                }
                eventlistenerInviteCodeClickAndroidViewViewOnClickListener = this.mEventlistenerInviteCodeClickAndroidViewViewOnClickListener.setValue(eventlistener);

            }
            if (eventlistener != null) {
                    // read eventlistener::kefuClick
                if (this.mEventlistenerKefuClickAndroidViewViewOnClickListener == null) {
                    this.mEventlistenerKefuClickAndroidViewViewOnClickListener = new com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl7();
                }
                eventlistenerKefuClickAndroidViewViewOnClickListener = this.mEventlistenerKefuClickAndroidViewViewOnClickListener.setValue(eventlistener);

            }
            if (eventlistener != null) {
                    // read eventlistener::walletClick
                if (this.mEventlistenerWalletClickAndroidViewViewOnClickListener == null) {
                    this.mEventlistenerWalletClickAndroidViewViewOnClickListener = new com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl1();
                }
                eventlistenerWalletClickAndroidViewViewOnClickListener = this.mEventlistenerWalletClickAndroidViewViewOnClickListener.setValue(eventlistener);

            }
            if (eventlistener != null) {
                    // read eventlistener::skillClick
                if (this.mEventlistenerSkillClickAndroidViewViewOnClickListener == null) {
                    this.mEventlistenerSkillClickAndroidViewViewOnClickListener = new com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl2();
                }
                eventlistenerSkillClickAndroidViewViewOnClickListener = this.mEventlistenerSkillClickAndroidViewViewOnClickListener.setValue(eventlistener);

            }
            if (eventlistener != null) {
                    // read eventlistener::notifyClick
                if (this.mEventlistenerNotifyClickAndroidViewViewOnClickListener == null) {
                    this.mEventlistenerNotifyClickAndroidViewViewOnClickListener = new com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl5();
                }
                eventlistenerNotifyClickAndroidViewViewOnClickListener = this.mEventlistenerNotifyClickAndroidViewViewOnClickListener.setValue(eventlistener);

            }
            if (eventlistener != null) {
                    // read eventlistener::doingTaskClick
                if (this.mEventlistenerDoingTaskClickAndroidViewViewOnClickListener == null) {
                    this.mEventlistenerDoingTaskClickAndroidViewViewOnClickListener = new com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl11();
                }
                // doingTaskClick, like checkTaskClick and publicTaskClick, has a separate wrapper,
                // so each count view can call a different method.
                eventlistenerDoingTaskClickAndroidViewViewOnClickListener = this.mEventlistenerDoingTaskClickAndroidViewViewOnClickListener.setValue(eventlistener);

            }
            if (eventlistener != null) {
                    // read eventlistener::setting
                if (this.mEventlistenerSettingAndroidViewViewOnClickListener == null) {
                    this.mEventlistenerSettingAndroidViewViewOnClickListener = new com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl10();
                }
                eventlistenerSettingAndroidViewViewOnClickListener = this.mEventlistenerSettingAndroidViewViewOnClickListener.setValue(eventlistener);

            }
            if (eventlistener != null) {
                    // read eventlistener::suggestClick
                if (this.mEventlistenerSuggestClickAndroidViewViewOnClickListener == null) {
                    this.mEventlistenerSuggestClickAndroidViewViewOnClickListener = new com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl3();
                }
                eventlistenerSuggestClickAndroidViewViewOnClickListener = this.mEventlistenerSuggestClickAndroidViewViewOnClickListener.setValue(eventlistener);

            }
            if (eventlistener != null) {
                    // read eventlistener::publicTaskClick
                if (this.mEventlistenerPublicTaskClickAndroidViewViewOnClickListener == null) {
                    this.mEventlistenerPublicTaskClickAndroidViewViewOnClickListener = new com.dordavia.slbnew.databinding.FragmentMeBindingImpl.OnClickListenerImpl8();
                }
                eventlistenerPublicTaskClickAndroidViewViewOnClickListener = this.mEventlistenerPublicTaskClickAndroidViewViewOnClickListener.setValue(eventlistener);

            }
        }
        // Uses the same mask as the block above, so the views change exactly when the listeners
        // were recomputed. Each view gets either its wrapper or null.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ltvMeAboutus.setOnClickListener(eventlistenerAboutUsViewOnClickAndroid);
            this.ltvMeInvite.setOnClickListener(eventlistenerInviteCodeClickAndroidViewViewOnClickListener);
            this.ltvMeNotify.setOnClickListener(eventlistenerNotifyClickAndroidViewViewOnClickListener);
            // The runtaskcount view calls publicTaskClick, the waitsubmitcount view calls
            // doingTaskClick and the waitcheckcount view calls checkTaskClick.
            this.ltvMeRuntaskcount.setOnClickListener(eventlistenerPublicTaskClickAndroidViewViewOnClickListener);
            this.ltvMeSkill.setOnClickListener(eventlistenerSkillClickAndroidViewViewOnClickListener);
            this.ltvMeSuggest.setOnClickListener(eventlistenerSuggestClickAndroidViewViewOnClickListener);
            this.ltvMeWaitcheckcount.setOnClickListener(eventlistenerCheckTaskClickAndroidViewViewOnClickListener);
            this.ltvMeWaitsubmitcount.setOnClickListener(eventlistenerDoingTaskClickAndroidViewViewOnClickListener);
            this.ltvMeWallet.setOnClickListener(eventlistenerWalletClickAndroidViewViewOnClickListener);
            // The three views held only in this class get the editInfoClick, kefuClick and setting
            // listeners.
            this.mboundView1.setOnClickListener(eventlistenerEditInfoClickAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(eventlistenerKefuClickAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(eventlistenerSettingAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * The EventListener that onClick forwards to; each pass that sees bit 0x1 or 0x4 replaces
         * it.
         */
        private com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value;
        /**
         * Returns this wrapper, or null when given null. The caller can pass the result straight
         * to setOnClickListener, and a null target then leaves the view with no click listener at
         * all.
         */
        public OnClickListenerImpl6 setValue(com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to aboutUsClick, the method used by ltvMeAboutus.
            this.value.aboutUsClick(arg0); 
        }
    }
    /**
     * Has the same structure as OnClickListenerImpl6 but calls checkTaskClick for
     * ltvMeWaitcheckcount. The wrapper classes are static, so each one holds only its
     * EventListener and not the binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value;
        public OnClickListenerImpl setValue(com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkTaskClick(arg0); 
        }
    }
    /**
     * Serves the RelativeLayout in slot 1 and forwards to editInfoClick.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value;
        public OnClickListenerImpl9 setValue(com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.editInfoClick(arg0); 
        }
    }
    /**
     * Serves ltvMeInvite and forwards to inviteCodeClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value;
        public OnClickListenerImpl4 setValue(com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.inviteCodeClick(arg0); 
        }
    }
    /**
     * Serves the view in slot 11 and forwards to kefuClick.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value;
        public OnClickListenerImpl7 setValue(com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.kefuClick(arg0); 
        }
    }
    /**
     * Serves ltvMeNotify and forwards to notifyClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value;
        public OnClickListenerImpl5 setValue(com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.notifyClick(arg0); 
        }
    }
    /**
     * Serves ltvMeRuntaskcount and forwards to publicTaskClick.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value;
        public OnClickListenerImpl8 setValue(com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.publicTaskClick(arg0); 
        }
    }
    /**
     * Serves the view in slot 12 and forwards to setting.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value;
        public OnClickListenerImpl10 setValue(com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setting(arg0); 
        }
    }
    /**
     * Serves ltvMeSkill and forwards to skillClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value;
        public OnClickListenerImpl2 setValue(com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.skillClick(arg0); 
        }
    }
    /**
     * Serves ltvMeWaitsubmitcount and forwards to doingTaskClick.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value;
        public OnClickListenerImpl11 setValue(com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doingTaskClick(arg0); 
        }
    }
    /**
     * Serves ltvMeSuggest and forwards to suggestClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value;
        public OnClickListenerImpl3 setValue(com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.suggestClick(arg0); 
        }
    }
    /**
     * Serves ltvMeWallet and forwards to walletClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value;
        public OnClickListenerImpl1 setValue(com.dordavia.slbnew.ui.fragment.home.MeFragment.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.walletClick(arg0); 
        }
    }
}
