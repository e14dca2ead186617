/*
 * Hosts the material module's tabs, which are built only after an asynchronous permission check:
 * the arrival module adds an arrival tab, any other permitted module adds a warning tab, and the
 * activity finishes if nothing is granted. Organization choices reach fragments in two ways:
 * EventBus posts of OrganEvent tagged per screen, and direct calls to the attached
 * MaterialWarnFragment through OnSelectedWarnListener. The organ list given to setQueryOrganSuc
 * fills a single-pick dialog whose positions index parallel name and id lists.
 */
package com.zenvevel.material.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.fragment.app.Fragment

import com.zenvevel.common.base.IBaseActivity
import com.zenvevel.common.util.PermissionOperateUtil
import com.zenvevel.common.util.PermissionOperateUtil.ModuleParentEng
import com.zenvevel.common.util.SectionUtil
import com.zenvevel.common.view.entity.OrgEntity
import com.zenvevel.common.view.entity.OrganEvent
import com.zenvevel.common.view.layer.DialogUtil
import com.zenvevel.common.widget.tabLayout.OnTabSelectListener
import com.zenvevel.material.R
import com.zenvevel.material.di.component.DaggerHomeComponent
import com.zenvevel.material.di.module.HomeModule
import com.zenvevel.material.entity.QueryOrganE
import com.zenvevel.material.mvp.contract.HomeContract
import com.zenvevel.material.mvp.presenter.HomePresenter
import com.zenvevel.material.mvp.ui.fragment.MaterialIntoFragment
import com.zenvevel.material.mvp.ui.fragment.MaterialWarnFragment
import com.jess.arms.di.component.AppComponent

import kotlinx.android.synthetic.main.material_activity_home.*

import org.simple.eventbus.EventBus

class HomeActivity : IBaseActivity<HomePresenter>(), HomeContract.View,
        OnTabSelectListener, DialogUtil.OnItemSelectedListener {
    override fun useEventBus(): Boolean {
        return true
    }

    override fun useFragment(): Boolean {
        return true
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(HomeModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.material_activity_home
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewPager.offscreenPageLimit = 2
        viewPager.setScanScroll(false)
        // Runs before any titles exist, so getOrNull yields null and the section picker starts
        // hidden.
        onTabSelect(0)
        val fragmentList = ArrayList<Fragment>()
        val modules = arrayOf(ModuleParentEng.MaterialManagementApproachCount, ModuleParentEng.MaterialManagementDosageWarning)
        // The callback receives the permitted modules. Titles and fragments are appended in the
        // same order, so tab index i pairs title i with fragment i, and onTabSelect relies on that
        // pairing.
        PermissionOperateUtil.queryPermission(baseContext, modules, PermissionOperateUtil.Action.QUERY) { permissionEngs ->
            if (permissionEngs.isNullOrEmpty()) {
                // With no permitted module there is no tab to show, so the screen closes.
                finish()
                return@queryPermission
            }
            permissionEngs.forEach {
                when (it) {
                    ModuleParentEng.MaterialManagementApproachCount -> {
                        mTitles.add(resources.getString(R.string.material_into))
                        fragmentList.add(MaterialIntoFragment.newInstance())
                    }
                    else -> {
                        mTitles.add(resources.getString(R.string.material_warning))
                        fragmentList.add(MaterialWarnFragment.newInstance())
                    }
                }
            }
            tabLayout.attachViewPager2(viewPager, mTitles, fragmentList, this)
            tabLayout.setOnTabSelectListener(this)
        }
    }

    private val mTitles = ArrayList<String>()

    /*选项卡切换*/
    override fun onTabSelect(position: Int) {
        // The picker shows only on the warning tab, at whatever position it was built.
        if (mTitles.getOrNull(position) == getString(R.string.material_warning)) {
            tvSection.visibility = VISIBLE
            ivDown.visibility = VISIBLE
        } else {
            tvSection.visibility = GONE
            ivDown.visibility = GONE
        }
    }

    override fun onTabReselect(position: Int) {

    }

    fun btnClick(view: View) {
        when (view.id) {
            R.id.tvSection, R.id.ivDown -> {
                // The chosen organization's name and id are broadcast under the
                // update_material_warn tag instead of through listener, so only subscribers
                // registered for that tag receive it.
                SectionUtil.showDialog(this, this) { organ, organId ->
                    tvSection.text = organ
                    EventBus.getDefault().post(OrganEvent(organ, organId), "update_material_warn")
                }
            }
        }
    }

    /**
     * Set when a MaterialWarnFragment attaches. setQueryOrganSuc and onItemSelected read it, so
     * they must not run before that fragment attaches, or the lateinit access throws.
     */
    private lateinit var listener: OnSelectedWarnListener

    interface OnSelectedWarnListener {
        fun onSelectedWarn(selStr: String, sectionId: Int)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is MaterialWarnFragment) {
            listener = fragment
        }
    }

    private var sectionId = 0
    private val listSection = ArrayList<String>()
    private val listSectionId = ArrayList<Int>()
    private fun showSinglePickDialog() {
        DialogUtil.showSinglePickDialog(this@HomeActivity, getString(R.string.material_select_part), listSection, this@HomeActivity)
    }

    private val listOrgan = ArrayList<QueryOrganE>()
    /**
     * Rebuilds all three lists with an all-parts entry of id 0 first, followed by each organ in
     * order. For input [A id 5, B id 7], names become [all, A, B] and ids [0, 5, 7]. The all-parts
     * entry is then selected and sent to the warning fragment.
     */
    override fun setQueryOrganSuc(list: List<QueryOrganE>) {
        this.listOrgan.clear()
        listSection.clear()
        listSectionId.clear()
        listOrgan.add(QueryOrganE(0, getString(R.string.material_all_part)))
        list.forEach {
            listOrgan.add(it)
        }
        listOrgan.forEach {
            listSection.add(it.organ)
            listSectionId.add(it.organ_id)
        }
        tvSection.text = listOrgan[0].organ
        sectionId = listOrgan[0].organ_id
        listener.onSelectedWarn(listOrgan[0].organ, sectionId)
    }

    override fun onItemSelected(selStr: String, position: Int) {
        tvSection.text = selStr
        // Position indexes listSectionId in step with listSection, so with the example above,
        // position 2 gives id 7.
        sectionId = listSectionId[position]
        listener.onSelectedWarn(selStr, sectionId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and request codes other than 2111 and 2112 are ignored. Each accepted
        // code only chooses the EventBus tag.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2111 -> {
                    getOrgan(data, "update_material_into", requestCode)
                }
                2112 -> {
                    getOrgan(data, "update_material_warn", requestCode)
                }
            }
        }
    }

    /**
     * Takes the first OrgEntity from the serialized list stored under key data, so that list must
     * hold at least one element. Only request 2112 updates the section label, while both codes
     * post the node's name and id under the given tag.
     */
    private fun getOrgan(data: Intent?, tag: String, requestCode: Int) {
        if (data != null) {
            val orgList = data.getSerializableExtra("data") as ArrayList<*>?
            if (orgList != null) {
                val org = orgList[0] as OrgEntity
                if (requestCode == 2112) {
                    tvSection.text = org.node.organ
                }
                EventBus.getDefault().post(OrganEvent(org.node.organ, org.node.organ_id), tag)
            }
        }
    }

}
