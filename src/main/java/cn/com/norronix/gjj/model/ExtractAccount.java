/*
 * Groups an Account with two strings and a list of ExtractFileDesc. The constructor sets every
 * field except ktqje, which stays null until assigned directly.
 */
package cn.com.norronix.gjj.model;

import java.util.List;

public class ExtractAccount {

    public String ktqbxhj;
    public String tqlx;
    public Account account;
    public List<ExtractFileDesc> materials;
    public String ktqje;

    public ExtractAccount(String ktqbxhj, String tqlx, Account account, List<ExtractFileDesc> materials) {
        this.ktqbxhj = ktqbxhj;
        this.tqlx = tqlx;
        this.account = account;
        this.materials = materials;
    }
}
