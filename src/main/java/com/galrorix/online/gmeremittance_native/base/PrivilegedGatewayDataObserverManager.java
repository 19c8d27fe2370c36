/*
 * Keeps an ordered list of PrivilegedGatewayDataObserver instances for PrivilegedGateway, which
 * creates it lazily, adds and removes entries, and triggers broadcasts. Reference identity is used
 * both to block duplicates and to find entries to remove, so two distinct observers that would
 * compare equal are both kept.
 */
package com.galrorix.online.gmeremittance_native.base;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway.PrivilegedGatewayDataObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class PrivilegedGatewayDataObserverManager {

    private List<PrivilegedGatewayDataObserver> observerList;

    PrivilegedGatewayDataObserverManager() {
        observerList = new ArrayList<>();
    }

    void addObserver(PrivilegedGatewayDataObserver observer) {
        // A linear scan by reference, so adding an observer that is already present changes
        // nothing.
        for (PrivilegedGatewayDataObserver privilegedGatewayDataObserver : observerList) {
            if (privilegedGatewayDataObserver == observer) {
                // Observer already exists
                return;
            }
        }

        observerList.add(observer);
    }

    void removeObserver(PrivilegedGatewayDataObserver observer) {
        if (observerList.size() < 1) {
            return;
        }
        // Stops at the first match. Because addObserver blocks duplicates, there is at most one
        // match.
        for (Iterator<PrivilegedGatewayDataObserver> iterator = observerList.iterator(); iterator.hasNext(); ) {
            if (iterator.next() == observer) {
                iterator.remove();
                break;
            }
        }

    }

    public void removeAllObserver(){
        if (observerList.size() > 0){
            observerList.clear();
        }
    }

    /**
     * Calls observers in registration order on the caller's thread.
     */
    void broadcastUserRelatedDataUpdateEvent() {
        if (observerList.size() > 0) {
            for (PrivilegedGatewayDataObserver observer : observerList) {
                observer.onUserRelatedDataUpdated();
            }
        }
    }
}
