package com.minezo.database;

import java.util.Map;

import org.greenrobot.greendao.b.a_2;
import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.c_2
 */
public class DaoSession extends c_2 {

    private final a_2 bankDaoConfig;
    private final a_2 provinceDaoConfig;
    private final a_2 cityDaoConfig;

    private final BankDao bankDao;
    private final ProvinceDao provinceDao;
    private final CityDao cityDao;

    public DaoSession(org.greenrobot.greendao.a.a_2 db, IdentityScopeType type,
            Map<Class<? extends org.greenrobot.greendao.a_2<?, ?>>, a_2> daoConfigMap) {
        super(db);

        // daoConfigMap must hold entries for BankDao, ProvinceDao and CityDao, as DaoMaster's
        // constructor registers them. A missing entry makes get return null, and this line then
        // throws NullPointerException.
        bankDaoConfig = daoConfigMap.get(BankDao.class).a();
        bankDaoConfig.a(type);

        provinceDaoConfig = daoConfigMap.get(ProvinceDao.class).a();
        provinceDaoConfig.a(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).a();
        cityDaoConfig.a(type);

        // DAOs are built only after all three configs are set up, then registered under their
        // entity classes.
        bankDao = new BankDao(bankDaoConfig, this);
        provinceDao = new ProvinceDao(provinceDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);

        registerDao(Bank.class, bankDao);
        registerDao(Province.class, provinceDao);
        registerDao(City.class, cityDao);
    }
    
    /**
     * This covers all three configs, so a new DAO needs its config added here as well.
     */
    public void clear() {
        bankDaoConfig.c();
        provinceDaoConfig.c();
        cityDaoConfig.c();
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
