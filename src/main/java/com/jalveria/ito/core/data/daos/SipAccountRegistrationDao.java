/*
 * Declares reading, bulk-saving and wiping of SipAccountRegistration rows;
 * SipAccountRegistrationDaoImpl backs these with a full-table select, a replacing batch insert and
 * a table-wide delete.
 */
package com.jalveria.ito.core.data.daos;

import com.telnolor.base.dao.BaseDao;
import com.telnolor.kone.residential.data.entities.SipAccountRegistration;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SipAccountRegistrationDao extends BaseDao<SipAccountRegistration> {

    @NotNull
    List<SipAccountRegistration> getAllRegistrations();

    void saveAll(@NotNull List<SipAccountRegistration> sipAccountRegistrations);

    void clearAll();
}
