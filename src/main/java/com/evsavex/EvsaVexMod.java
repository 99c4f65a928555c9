package com.evsavex;

import com.evsavex.block.ModBlocks;
import com.evsavex.block.ModDataMelter;
import com.evsavex.block.ModEnergyStorage;
import com.evsavex.block.ModOres;
import com.evsavex.entity.LambdaMinionManager;
import com.evsavex.entity.merchant.ModMerchants;
import com.evsavex.item.ModDusts;
import com.evsavex.item.ModEmpoweredTomes;
import com.evsavex.item.ModIngots;
import com.evsavex.item.ModItems;
import com.evsavex.item.ModMasterItems;
import com.evsavex.item.ModMaterials;
import com.evsavex.item.ModMaterialsT2;
import com.evsavex.item.ModMaterialsT3;
import com.evsavex.item.ModRunes;
import com.evsavex.item.ModTomes;
import com.evsavex.item.armor.CloudArmorSetBonus;
import com.evsavex.item.armor.ModArmors;
import com.evsavex.item.armor.QuantumDodgeHandler;
import com.evsavex.villager.ModVillageStructures;
import com.evsavex.villager.ModVillagers;
import com.evsavex.world.ModLootInjection;
import com.evsavex.world.ModWorldGen;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric entry point. The registrations below run once, in the order written, and moving a call
 * changes when its entries are created relative to the others.
 */
public class EvsaVexMod implements ModInitializer {
	/**
	 * This is also the logger name, so changing it renames the log source.
	 */
	public static final String MOD_ID = "evsavex";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Register base items
		ModItems.register();
		
		// Register material items
		ModMaterials.register();
		
		// Register T2 materials
		ModMaterialsT2.register();
		
		// Register T3 materials
		ModMaterialsT3.register();
		
		// Register dust items
		ModDusts.register();
		
		// Register master items
		ModMasterItems.register();
		
		// Register rune items
		ModRunes.register();
		
		// Register tome items
		ModTomes.register();
		
		// Register empowered tome items
		ModEmpoweredTomes.register();
		
		// Register ingot items
		ModIngots.register();
		
		// Register blocks
		ModBlocks.register();
		
		// Register data melter
		ModDataMelter.register();
		
		// Register energy storage
		ModEnergyStorage.register();
		
		// Register ores
		ModOres.register();
		
		// Register world generation
		ModWorldGen.register();
		
		// Register loot table injections
		ModLootInjection.register();
		
		// Register villagers
		ModVillagers.register();
		
		// Register village structures
		ModVillageStructures.register();
		
		// Register lambda minions
		LambdaMinionManager.register();

		// Register armor items
		ModArmors.register();

		// Register merchants
		ModMerchants.register();

		// Register Cloud Armor set bonus
		CloudArmorSetBonus.register();

		// Register Quantum Dodge handler
		QuantumDodgeHandler.register();
		
		// This line runs only after every register call above has returned without throwing.
		LOGGER.info("Cloud Swords initialized — deploying to production!");
	}
}
