/*
 * Creates thirteen sword items as static fields when the class loads: one each of seven sword
 * classes plus six separate DeprecatedSword instances. Each field holds the item returned by the
 * private helper after it is bound to an "evsavex" id. The public register() attaches a listener
 * that appends all thirteen to a creative-tab group, then logs. Calling register() loads the
 * class, so the fields are set before the listener reads them. The tome and master-item classes
 * add to the same group, so their listeners all append into it.
 */
package com.evsavex.item;

import com.evsavex.EvsaVexMod;
import com.evsavex.item.sword.CloudWatchSword;
import com.evsavex.item.sword.DeprecatedSword;
import com.evsavex.item.sword.DynamoDBSword;
import com.evsavex.item.sword.EC2Sword;
import com.evsavex.item.sword.GreatswordOfLambda;
import com.evsavex.item.sword.IAMSword;
import com.evsavex.item.sword.LambdaSword;
import com.evsavex.item.sword.S3Sword;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {

    /**
     * Each sword gets its own fresh settings object and no other constructor argument, so nothing
     * in this class sets its stats or behaviour.
     */
    public static final class_1792 SWORD_OF_LAMBDA = register("sword_of_lambda",
            new LambdaSword(new class_1792.class_1793()));

    public static final class_1792 GREATSWORD_OF_LAMBDA = register("greatsword_of_lambda",
            new GreatswordOfLambda(new class_1792.class_1793()));

    public static final class_1792 SWORD_OF_S3 = register("sword_of_s3",
            new S3Sword(new class_1792.class_1793()));

    public static final class_1792 SWORD_OF_EC2 = register("sword_of_ec2",
            new EC2Sword(new class_1792.class_1793()));

    public static final class_1792 SWORD_OF_CLOUDWATCH = register("sword_of_cloudwatch",
            new CloudWatchSword(new class_1792.class_1793()));

    public static final class_1792 SWORD_OF_IAM = register("sword_of_iam",
            new IAMSword(new class_1792.class_1793()));

    public static final class_1792 SWORD_OF_DYNAMODB = register("sword_of_dynamodb",
            new DynamoDBSword(new class_1792.class_1793()));

    /**
     * The six deprecated ids each get a separate DeprecatedSword, built identically with default
     * settings. Within this class, only their ids tell them apart.
     */
    public static final class_1792 DEPRECATED_SWORD_OF_LAMBDA = register("deprecated_sword_of_lambda",
            new DeprecatedSword(new class_1792.class_1793()));

    public static final class_1792 DEPRECATED_SWORD_OF_S3 = register("deprecated_sword_of_s3",
            new DeprecatedSword(new class_1792.class_1793()));

    public static final class_1792 DEPRECATED_SWORD_OF_EC2 = register("deprecated_sword_of_ec2",
            new DeprecatedSword(new class_1792.class_1793()));

    public static final class_1792 DEPRECATED_SWORD_OF_CLOUDWATCH = register("deprecated_sword_of_cloudwatch",
            new DeprecatedSword(new class_1792.class_1793()));

    public static final class_1792 DEPRECATED_SWORD_OF_IAM = register("deprecated_sword_of_iam",
            new DeprecatedSword(new class_1792.class_1793()));

    public static final class_1792 DEPRECATED_SWORD_OF_DYNAMODB = register("deprecated_sword_of_dynamodb",
            new DeprecatedSword(new class_1792.class_1793()));

    /**
     * Ids are "evsavex:" plus the name, the same as in the other item classes. A name already
     * used in any of them would collide in that namespace.
     */
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("evsavex", name), item);
    }

    public static void register() {
        // Runs when that group is filled, not at this call. The adds follow the order written, so
        // every deprecated sword comes after all the active ones. Calling register() again would
        // attach a second listener and add the thirteen a second time.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(SWORD_OF_LAMBDA);
            entries.method_45421(GREATSWORD_OF_LAMBDA);
            entries.method_45421(SWORD_OF_S3);
            entries.method_45421(SWORD_OF_EC2);
            entries.method_45421(SWORD_OF_CLOUDWATCH);
            entries.method_45421(SWORD_OF_IAM);
            entries.method_45421(SWORD_OF_DYNAMODB);
            entries.method_45421(DEPRECATED_SWORD_OF_LAMBDA);
            entries.method_45421(DEPRECATED_SWORD_OF_S3);
            entries.method_45421(DEPRECATED_SWORD_OF_EC2);
            entries.method_45421(DEPRECATED_SWORD_OF_CLOUDWATCH);
            entries.method_45421(DEPRECATED_SWORD_OF_IAM);
            entries.method_45421(DEPRECATED_SWORD_OF_DYNAMODB);
        });

        EvsaVexMod.LOGGER.info("Registered Cloud Swords items");
    }
}
