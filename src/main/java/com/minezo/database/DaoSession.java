/*
 * Gives one session its own BankDao, ProvinceDao and CityDao, built from copies of the configs
 * that DaoMaster registered. Each copy gets the identity scope type chosen for this session, and
 * clear empties the three scopes together.
 */
package com.minezo.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bankDaoConfig;
    private final DaoConfig provinceDaoConfig;
    private final DaoConfig cityDaoConfig;

    private final BankDao bankDao;
    private final ProvinceDao provinceDao;
    private final CityDao cityDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same daoConfigMap; the lookup relies on DaoMaster having registered BankDao.
        bankDaoConfig = daoConfigMap.get(BankDao.class).clone();
        bankDaoConfig.initIdentityScope(type);

        provinceDaoConfig = daoConfigMap.get(ProvinceDao.class).clone();
        provinceDaoConfig.initIdentityScope(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        bankDao = new BankDao(bankDaoConfig, this);
        provinceDao = new ProvinceDao(provinceDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);

        // Registering by entity class lets the inherited session methods find the right DAO for a
        // Bank, Province or City object.
        registerDao(Bank.class, bankDao);
        registerDao(Province.class, provinceDao);
        registerDao(City.class, cityDao);
    }
    
    public void clear() {
        // Only entities cached in the identity scopes are dropped; database rows stay.
        bankDaoConfig.clearIdentityScope();
        provinceDaoConfig.clearIdentityScope();
        cityDaoConfig.clearIdentityScope();
    }

    public BankDao getBankDao() {
        return bankDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public ProvinceDao getProvinceDao() {
        return provinceDao;
    }

}
