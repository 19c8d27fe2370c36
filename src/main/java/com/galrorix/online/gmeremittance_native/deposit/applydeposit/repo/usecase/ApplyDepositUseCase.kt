/*
 * Adds no members; all behaviour comes from BaseUseCase, built from a Context.
 */
package com.galrorix.online.gmeremittance_native.deposit.applydeposit.repo.usecase

import android.content.Context

import com.galrorix.online.gmeremittance_native.base.BaseUseCase

class ApplyDepositUseCase(context: Context): BaseUseCase(context) {
}
