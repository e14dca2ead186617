/*
 * Launch screen model with no methods of its own; it only carries the repository manager through
 * BaseModel.
 */
package com.zenvevel.g360.mvp.model

import com.zenvevel.g360.mvp.contract.LaunchContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

@ActivityScope
class LaunchModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    LaunchContract.Model
